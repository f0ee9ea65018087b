package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for a loaded Pangle reward video: a show reports shown, then the reward to the
 * listener once the video has played.
 */
public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onRewardVerify(boolean verified, int amount, String name);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.i(TTAdNative.TAG, "reward video shown " + codeId);
        TTAdNative.later(() -> {
            Log.i(TTAdNative.TAG, "reward video rewarded " + codeId);
            // The reward is always verified and fixed at 1 of "reward"; Pangle reports the amount
            // and name set for the ad unit.
            listener.onRewardVerify(true, 1, "reward");
        });
    }
}
