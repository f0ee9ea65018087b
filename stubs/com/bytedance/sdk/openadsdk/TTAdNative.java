package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Pangle's ad loader; no ad service is reached. Each load is answered half a second
 * later on the main looper with an ad for the slot's unit.
 */
public class TTAdNative {
    static final String TAG = "TTAd";

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Every load here succeeds after a fixed 500 ms on the main looper; the real Pangle loader
     * fetches over the network and can answer through onError instead.
     */
    static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 500);
    }

    /** Reports the ad shown, and dismissed half a second later. */
    static void show(String ad) {
        Log.i(TAG, ad + " shown");
        later(() -> Log.i(TAG, ad + " dismissed"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Log.i(TAG, "full-screen video load " + slot.codeId);
        later(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Log.i(TAG, "reward video load " + slot.codeId);
        later(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId)));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        Log.i(TAG, "express ad load " + slot.codeId);
        later(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(slot.codeId))));
    }
}
