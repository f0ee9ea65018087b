package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for a loaded Pangle express (interaction) ad: a show reports shown, then dismissed.
 */
public class TTNativeExpressAd {
    private final String codeId;

    TTNativeExpressAd(String codeId) {
        this.codeId = codeId;
    }

    public void showInteractionExpressAd(Activity activity) {
        TTAdNative.show("express ad " + codeId);
    }
}
