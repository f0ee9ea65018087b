package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for Pangle's ad manager: it makes the ad loader.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
