package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for a loaded Pangle full-screen video: a show reports shown, then dismissed.
 */
public class TTFullScreenVideoAd {
    private final String codeId;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Log.i(TTAdNative.TAG, "full-screen video shown " + codeId);
        TTAdNative.later(() -> Log.i(TTAdNative.TAG, "full-screen video dismissed " + codeId));
    }
}
