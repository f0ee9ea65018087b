package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for AdMob's app-open ad; no ad service is reached. A load is answered half a second
 * later on the main looper with an ad; a show reports shown, and dismissed a second later.
 */
public class AppOpenAd {
    private static final String TAG = "AdMob";
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }
    }

    /**
     * The request and orientation are ignored and every load succeeds; AdMob's load can fail and
     * report that to its load callback.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        Log.i(TAG, "app-open ad load " + adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onAdLoaded(new AppOpenAd(adUnitId)), 500);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i(TAG, "app-open ad shown " + adUnitId);
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i(TAG, "app-open ad dismissed " + adUnitId);
            callback.onAdDismissedFullScreenContent();
        }, 1000);
    }
}
