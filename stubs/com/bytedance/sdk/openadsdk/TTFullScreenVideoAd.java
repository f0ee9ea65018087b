package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for a loaded Pangle full-screen video: a show reports shown, then dismissed.
 */
public class TTFullScreenVideoAd {
    private final String codeId;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.show("full-screen video " + codeId);
    }
}
