package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for a loaded Pangle express (interaction) ad: a show reports shown, then dismissed.
 */
public class TTNativeExpressAd {
    private final String codeId;

    TTNativeExpressAd(String codeId) {
        this.codeId = codeId;
    }

    public void showInteractionExpressAd(Activity activity) {
        Log.i(TTAdNative.TAG, "express ad shown " + codeId);
        TTAdNative.later(() -> Log.i(TTAdNative.TAG, "express ad dismissed " + codeId));
    }
}
