package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pangle (TT) ad SDK's entry point; no ad service is reached.
 */
public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, String appId) {
        // Only logs the id; no SDK setup is done, unlike Pangle's init.
        Log.i(TTAdNative.TAG, "init " + appId);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
