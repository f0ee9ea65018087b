package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lll.mahjong.connect.free.games.R;

/**
 * Game.onCreate sets an alarm that sends this receiver the daily reminder, which it posts as a
 * notification on the app_name channel.
 */
public class crazy_register extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String channel = context.getString(R.string.app_name);
        Notification notification = new Notification.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(channel)
                .setContentText(context.getString(R.string.reminder))
                .setAutoCancel(true)
                .build();
        context.getSystemService(NotificationManager.class).notify(1, notification);
    }
}
