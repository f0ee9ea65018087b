/*
 * Launches Game under Robolectric and checks what its codes and static calls do: the intents
 * started, the views, preferences, notifications and alarms, and the lines logged under each tag,
 * with "native" holding the calls into the native game.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends GameTestBase {
    /**
     * The splash is the first child of the content view.
     */
    private View splash() {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launchShowsSplashCreatesChannelAndSavesStartTime() {
        long before = System.currentTimeMillis();
        launch();
        assertEquals(View.VISIBLE, splash().getVisibility());
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel("Tile Connect"));
        long start = game.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("start_time", 0);
        // The saved start time must fall between the clock reads taken before and after launch.
        assertTrue(start >= before && start <= System.currentTimeMillis());
        assertTrue(logs("IronSource").contains("init ironsource-app-key"));
    }

    /**
     * Timeline after launch: by 3 s there is one Cocos2dx and one TalkingData line and the splash
     * is still visible; it is hidden at 4 s. At 5 s the video status is 0 and the offerwall status
     * 1, nothing new comes at 7 s, and at 8 s the video status is 1.
     */
    @Test
    public void ticksInitHelperHideSplashAndReportStatus() {
        launch();
        run(3);
        assertEquals(1, logs("Cocos2dx").size());
        assertEquals(1, logs("TalkingData").size());
        assertEquals(View.VISIBLE, splash().getVisibility());
        run(1);
        assertEquals(View.GONE, splash().getVisibility());
        run(1);
        assertEquals(Arrays.asList("sendVideoStatus(0)", "sendOfferwallStatus(1)"), logs("native"));
        run(2);
        assertEquals(2, logs("native").size());
        run(1);
        assertEquals(Arrays.asList("sendVideoStatus(1)", "sendOfferwallStatus(1)"), logs("native").subList(2, 4));
    }

    /**
     * Codes 0 and 30 both open the store page for APP_ID, and SignalPlayApp opens it for the
     * package it is given.
     */
    @Test
    public void codes0And30AndSignalPlayAppOpenStorePages() {
        launch();
        for (int code : new int[] {0, 30}) {
            send(code);
            assertEquals("market://details?id=lll.mahjong.connect.free.games", shadowOf(game).getNextStartedActivity().getDataString());
        }
        game.SignalPlayApp("com.example.other");
        assertEquals("market://details?id=com.example.other", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void code1SharesByMail() {
        launch();
        send(1);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A game for you", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I am enjoying Tile Connect \n https://play.google.com/store/apps/details?id=lll.mahjong.connect.free.games",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void code2Finishes() {
        launch();
        send(2);
        assertTrue(game.isFinishing());
    }

    @Test
    public void callsFromNativeReachNativeGame() {
        RuntimeEnvironment.setQualifiers("+xhdpi");
        // With xhdpi density, 45f maps to 23 and -1.9f maps to 0; these calls are static and need
        // no launched Game.
        assertEquals(23, Game.Icecream(RuntimeEnvironment.getApplication(), 45f));
        assertEquals(0, Game.Icecream(RuntimeEnvironment.getApplication(), -1.9f));
        Game.notifyBuyLost(7);
        Game.RestaurantLessOfferwallCoins(50);
        Game.sendStatistics("level_3");
        // sendStatistics reaches only the "fff" log, not the native list, which holds just the two
        // other calls.
        assertEquals(Arrays.asList("notifyItemBought(7)", "notifyOfferwallCoinsGot(50)"), logs("native"));
        assertTrue(logs("fff").contains("sendStatisticslevel_3"));
    }

    @Test
    public void purchasesAreUnpaidUnlessTheTestPays() {
        launch();
        // Purchases are unpaid by default, so code 51 leads to no native call.
        send(51);
        assertTrue(logs("native").isEmpty());
        BillingClient.setPaidForTest(true);
        try {
            send(89);
            send(90);
        } finally {
            // paid is static in the shared sandbox, so it is turned off again even when a send
            // throws.
            BillingClient.setPaidForTest(false);
        }
        // Codes 89 and 90 report items 39 and 40.
        assertEquals(Arrays.asList("notifyItemBought(39)", "notifyItemBought(40)"), logs("native"));
    }

    @Test
    public void reminderAlarmPostsNotification() throws Exception {
        // Captured before launch, so the expected day and hour match the alarm set during launch.
        Calendar expected = Calendar.getInstance();
        launch();
        // A launch before 8:00 expects 10:00 that day, otherwise 20:00; at 7:30, for example, the
        // alarm is 10:00:00.
        expected.set(Calendar.HOUR_OF_DAY, expected.get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20);
        expected.set(Calendar.MINUTE, 0);
        expected.set(Calendar.SECOND, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Compared in whole seconds, since expected keeps the milliseconds of its capture.
        assertEquals(expected.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        assertEquals(crazy_register.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarm.operation.send();
        // run(0) lets the broadcast from the pending intent reach crazy_register before the
        // notification is read.
        run(0);
        Notification notification = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Tile Connect", notification.getChannelId());
        assertEquals("Tile Connect", shadowOf(notification).getContentTitle());
    }

    @Test
    public void toastShowsMessageUntilReset() {
        TToast.show(RuntimeEnvironment.getApplication(), "hello", Toast.LENGTH_LONG);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        TToast.reset();
        TToast.show(null, "bye");
        // Only the first toast was shown; the second message was logged but had no toast to show
        // after reset.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(logs("TToast").contains("toast msg: bye"));
    }
}
