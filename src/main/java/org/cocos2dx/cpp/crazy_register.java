package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Game.onCreate builds an intent aimed at this receiver. Every broadcast it gets is ignored.
 */
public class crazy_register extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
