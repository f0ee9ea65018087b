/*
 * Loads and shows ads and starts purchases for the game. init must run first, because it sets up
 * both ad SDKs and creates the TT loader and the billing client that every other method uses. Each
 * TT load stores its ad in a field, and each show hands that ad to the SDK and clears the field,
 * so an ad is shown at most once and a new load is needed before the next show. Purchase results
 * come back through onPurchasesUpdated, which turns product ids back into item indexes for Game.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ironsource.mediationsdk.IronSource;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The ads and purchases behind Game. TT (Pangle) serves the full-screen video, the reward video
 * and the express ad, each kept from its load until it is shown; IronSource serves the
 * interstitial and the offerwall; the app-open ad is AppOpenManager's.
 */
public class AdsActivity extends Cocos2dxActivity implements PurchasesUpdatedListener {
    private static final String TAG = "fff";
    private TTAdNative adLoader;
    private TTFullScreenVideoAd fullVideoAd;
    private TTRewardVideoAd rewardVideoAd;
    private TTNativeExpressAd expressAd;
    private BillingClient billingClient;

    public void init() {
        IronSource.init(this, AppConfig.IRONSOURCE_APP_KEY);
        TTAdSdk.init(this, AppConfig.TT_APP_ID);
        adLoader = TTAdSdk.getAdManager().createAdNative(this);
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
    }

    /**
     * Every TT load uses a slot that carries only its unit id from AppConfig.
     */
    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }

    public void loadTTFullVideoAd() {
        adLoader.loadFullScreenVideoAd(slot(AppConfig.TT_FULL_VIDEO_ID), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "full video load error " + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A later load replaces an ad that was never shown, and a failed load leaves the
                // field as it was.
                fullVideoAd = ad;
            }
        });
    }

    public void loadTTRewardAd() {
        adLoader.loadRewardVideoAd(slot(AppConfig.TT_REWARD_VIDEO_ID), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "reward video load error " + code + " " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
            }
        });
    }

    public void loadTTExpressAd() {
        adLoader.loadInteractionExpressAd(slot(AppConfig.TT_EXPRESS_ID), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "express ad load error " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the list is kept, and an empty list clears any ad held
                // before.
                expressAd = ads.isEmpty() ? null : ads.get(0);
            }
        });
    }

    /** A reward video is loaded and not yet shown. */
    public boolean isRewardVideoReady() {
        return rewardVideoAd != null;
    }

    public boolean isOfferwallAvailable() {
        return IronSource.isOfferwallAvailable();
    }

    public void showRewardVideo() {
        if (rewardVideoAd == null) {
            Log.e(TAG, "no reward video loaded");
            return;
        }
        // The listener is set before showing because the reward arrives later through
        // onRewardVerify; an unverified reward is ignored.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onRewardVerify(boolean verified, int amount, String name) {
                if (verified) {
                    videoAdRewarded();
                }
            }
        });
        rewardVideoAd.showRewardVideoAd(this);
        // Cleared right after show, so isRewardVideoReady turns false and a second call only logs
        // until loadTTRewardAd delivers again.
        rewardVideoAd = null;
    }

    public void videoAdRewarded() {
        Log.e(TAG, "video reward earned");
    }

    public void showInterstitial() {
        // When IronSource has no interstitial ready, this does nothing and starts no load.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void showFullVideo() {
        // The full video and the express ad are one-shot: a second call does nothing until the
        // next load stores a new ad.
        if (fullVideoAd != null) {
            fullVideoAd.showFullScreenVideoAd(this);
            fullVideoAd = null;
        }
    }

    public void showExpressAd() {
        if (expressAd != null) {
            expressAd.showInteractionExpressAd(this);
            expressAd = null;
        }
    }

    public void loadAdmobAds() {
        // appOpenManager is set by AppOpenManager.onStart, so before the first process start this
        // does nothing.
        if (CJni.appOpenManager != null) {
            CJni.appOpenManager.fetchAd();
        }
    }

    public void buyItem(int index) {
        // The product id is ITEM_PREFIX followed by the index, so index 39 gives ITEM_PREFIX +
        // "39". The returned result is ignored; success or cancel arrives in onPurchasesUpdated.
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(AppConfig.ITEM_PREFIX + index).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancel, an error or a null list ends here with a log, and Game hears nothing.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.e(TAG, "nothing bought, response " + result.getResponseCode());
            return;
        }
        for (Purchase purchase : purchases) {
            // Strips the prefix back to the index, so ITEM_PREFIX + "40" gives 40; an id whose
            // tail is not a number throws NumberFormatException.
            Game.notifyBuyLost(Integer.parseInt(purchase.getSku().substring(AppConfig.ITEM_PREFIX.length())));
        }
    }
}
