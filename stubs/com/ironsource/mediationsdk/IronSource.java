package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the IronSource ad SDK; no ad service is reached. Answers come half a second later
 * on the main looper: the offerwall is available after init, an interstitial is ready after
 * loadInterstitial and no longer once it has been shown.
 */
public class IronSource {
    private static final String TAG = "IronSource";
    private static boolean interstitialReady;
    private static boolean offerwallAvailable;

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 500);
    }

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init " + appKey);
        later(() -> offerwallAvailable = true);
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "interstitial load");
        later(() -> interstitialReady = true);
    }

    /**
     * Without a ready interstitial this only logs; IronSource would report a show failure to its
     * interstitial listener.
     */
    public static void showInterstitial() {
        if (!interstitialReady) {
            Log.i(TAG, "no interstitial ready");
            return;
        }
        interstitialReady = false;
        Log.i(TAG, "interstitial shown");
        later(() -> Log.i(TAG, "interstitial dismissed"));
    }
}
