package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import lll.mahjong.connect.free.games.R;

/**
 * Game.onCreate sets an alarm that sends this receiver the daily reminder, which it posts as a
 * notification on the app_name channel.
 */
public class crazy_register extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String channel = context.getString(R.string.app_name);
        // Channels came with API 26, as in Game.createNotificationChannel.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channel) : new Notification.Builder(context);
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(channel)
                .setContentText(context.getString(R.string.reminder))
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
    }
}
