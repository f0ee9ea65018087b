package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics service: there is no advertising id on this host.
 */
public class TalkingDataSDK {
    public static String getOAID(Context context) {
        Log.i("TalkingData", "getOAID: none");
        return "";
    }
}
