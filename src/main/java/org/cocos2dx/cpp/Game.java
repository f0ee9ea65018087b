/*
 * Hosts the game's engine view and links it to Android. Codes passed to cppMsgSendToJava and a
 * self-reposting tick all go through CheckJniHandler, whose handleMessage opens store pages,
 * shares the app, shows or loads ads and starts purchases. onCreate shows a full-screen splash
 * image, posts the first tick, sets CJni.game, creates the notification channel, saves the start
 * time and sets a one-shot alarm for a reminder broadcast. The tick counter count works as a rough
 * clock for the start-up steps, the splash removal, the ad status reports and the spacing between
 * interstitials. Results go back to native code through the static native methods.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import lll.mahjong.connect.free.games.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends AdsActivity {
    /**
     * Created in onCreate with the default constructor, so it is bound to that thread's looper.
     * Ticks and commands are handled one at a time on that thread, and the counter and flag fields
     * below are only touched there.
     */
    CheckJniHandler jniHandler;

    static public void sendStatistics(String stag) {
        Log.e("fff", "sendStatistics" + stag);
    }


    private ImageView splashImage = null;


    /**
     * Number of ticks handled so far, about one per second. It is never reset and serves as the
     * clock for start-up steps and ad spacing.
     */
    int count = 0;
    /**
     * Tick count at the last interstitial or full-screen video started by code 3 or 9. The value 0
     * means none yet, which lets the first request through.
     */
    int lastShowAd = 0;

    /**
     * Set by code 8 and cleared by the next tick, which then shows the rewarded video, so the
     * video appears up to about a second after the request.
     */
    boolean showVideo = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showSplash();
        super.onCreate(savedInstanceState);
        jniHandler = new CheckJniHandler();

        // The first tick fires about one second later, and each tick posts the next, so this one
        // message starts the whole chain.
        Message msg1 = new Message();
        //这里必须指定msg的what
        msg1.what = 20000;
        //这里是发延迟消息
        jniHandler.sendMessageDelayed(msg1, 1000);
        // Set before any tick can run, because tick 3 passes CJni.game to Cocos2dxHelper.init.
        CJni.game = this;
        init();
        createNotificationChannel();

        Calendar calendar = Calendar.getInstance();
        long startTime = calendar.getTimeInMillis();
        // commit writes synchronously, so start_time is stored before onCreate goes on.
        SharedPreferences.Editor editor =getSharedPreferences("config", MODE_PRIVATE).edit();
        editor.putLong("start_time", startTime);
        editor.commit();

        // Picks a reminder time on today's date: 10:00 before 08:00, otherwise 20:00. For example,
        // a launch at 07:30 gives 10:00:00 and a launch at 14:15 gives 20:00:00.
        if (calendar.get(Calendar.HOUR_OF_DAY)<8){
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }else {
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }

        // The explicit intent targets crazy_register. With request code 0 the PendingIntent
        // matches the one from any earlier launch, so set replaces the earlier alarm instead of
        // adding a second one.
        Intent intent = new Intent(this.getApplicationContext(), crazy_register.class);
        intent.setAction(AppConfig.APP_ID+"_NOTIFICATION_MESSAGE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }


    private void showSplash() {

        splashImage = new ImageView(this);
        splashImage.setImageResource(R.drawable.bg);
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(splashImage, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

    }


    /**
     * GONE takes the image out of layout, not just out of sight, so the engine view below gets the
     * whole screen.
     */
    public void hideSplash() {
        if (splashImage != null) {
            splashImage.setVisibility(View.GONE);
        }
    }

    /**
     * The channel id, name and description all come from the same app_name string. Creating a
     * channel that already exists does not reset its importance, so each later launch leaves it as
     * it is.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Runs the base class handling first, then reports the reward to native code through
     * sendVideoWatched.
     */
    @Override
    public void videoAdRewarded() {
        super.videoAdRewarded();
        Log.e("videoAdRewarded", "videoAdRewarded");

        sendVideoWatched("");
    }

    /**
     * Opens the store details page for the given package. Codes 0 and 30 in the handler do the
     * same for this app's own package.
     */
    public void SignalPlayApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        startActivity(intent);
    }


    public static native void sendVideoStatus(int i);

    public static native void sendOfferwallStatus(int i);

    public static native void sendVideoWatched(String placement);

    public static native void notifyOfferwallCoinsGot(int coins);

    public static native void notifyItemBought(int index);

    public static native void notifyShowOurBigAd(int placement);

    /**
     * Asks for an RGB 5-6-5 color buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil
     * buffer.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // test setEGLConfigChooser
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps the code in a Message and queues it, so handleMessage runs it later, in arrival order,
     * on the handler's thread, whichever thread calls this.
     */
    public void cppMsgSendToJava(int what) {
        Message message = new Message();
        message.what = what;
        jniHandler.sendMessage(message);
    }

    /**
     * Single dispatcher for every code: 20000 is the tick and the other codes are one-shot
     * commands. Exceptions are swallowed, so a failing command does not end the activity.
     */
    class CheckJniHandler extends Handler {
        public CheckJniHandler() {
        }

        @Override
        public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);
            try {
                // 20000 is the once-a-second tick that reschedules itself
                if (inputMessage.what == 20000) {
                    count++;
                    // Because count steps by one, this hides the splash on ticks 4 and 5; the
                    // second call finds the image already gone.
                    if (count > 3 && count <= 5){
                        hideSplash();
                    }
                    if (count == 3) {
                        // This inner catch stops a failure here from skipping the rest of the tick
                        // and its reschedule.
                        try {
                            Cocos2dxHelper.init(CJni.game);
                            TalkingDataSDK.getOAID(Game.this);

                        } catch (Exception ex) {
                        }

                    }

                    if (count == 5) {
                        loadTTAds();
                    }

                    // Reports ad readiness on ticks 5, 8, 11 and so on, every third tick from 5,
                    // sending 1 for ready and 0 for not.
                    if (count % 3 == 2 && count >= 5) {

                        if (isRewardVideoReady()) {
                            sendVideoStatus(1);
                        } else {
                            sendVideoStatus(0);
                        }

                        if (isOfferwallAvailable()) {
                            sendOfferwallStatus(1);
                        } else {
                            sendOfferwallStatus(0);
                        }
                    }
                    if (showVideo) {
                        showVideo = false;
                        showRewardVideo();
                    }

                    // Reposting is the last step, so an exception thrown earlier in the tick lands
                    // in the outer catch and no next tick is posted.
                    Message msg = new Message();
                    msg.what = 20000;
                    jniHandler.sendMessageDelayed(msg, 1000);
                    return;
                } else if (inputMessage.what == 0) {
                    Log.e("fff", "##### show good");
                    String packageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    startActivity(intent);

                } else if (inputMessage.what == 1) {

                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.subject));
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.content)+" "+getResources().getString(com.bytedance.R.string.app_name)+" \n https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.title)));

                } else if (inputMessage.what == 2) {
                    finish();
                } else if (inputMessage.what == 3) {
                    Log.e("fff", "##### show ad");
                    // Spacing rule shared with code 9. For example, after a show at count 10,
                    // requests are ignored until count 31, and lastShowAd changes only when this
                    // check passes.
                    if (count - lastShowAd > 20 || lastShowAd == 0) {
                        showInterstitial();
                        lastShowAd = count;
                    }
                } else if (inputMessage.what == 6) {
                    Log.e("fff", "##### show rate");
                } else if (inputMessage.what == 7) {
                    Log.e("fff", "##### show more");
                    showExpressAd();
                    return;
                } else if (inputMessage.what == 30) {
                    String packageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    startActivity(intent);
                    return;
                } else if (inputMessage.what == 8) {
                    Log.e("fff", "##### show video ad");
                    showVideo = true;
                } else if (inputMessage.what == 9) {
                    if (count - lastShowAd > 20 || lastShowAd == 0) {
                        showFullVideo();
                        lastShowAd = count;
                    }
                } else if (inputMessage.what == 10) {
                    Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                } else if (inputMessage.what == 201) {
                    loadTTAds();
                    Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                    // A new interstitial load is requested only when none is ready.
                    if (!IronSource.isInterstitialReady()) {

                        IronSource.loadInterstitial();

                    }
                    loadAdmobAds();
                } else if (inputMessage.what == 35) {
                    Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");

                    // This stays null until AppOpenManager has started and registered itself.
                    if (CJni.appOpenManager != null) {
                        CJni.appOpenManager.showAdIfAvailable();
                    }
                } else if (inputMessage.what >= 51 && inputMessage.what <= 89) {
                    // Codes 51 to 89 map to items 1 to 39; for example, 52 buys item 2.
                    buyItem(inputMessage.what - 50);
                } else if (inputMessage.what >= 90 && inputMessage.what <= 109) {
                    // Codes 90 to 109 map to items 40 to 59; for example, 95 gives 95 + 40 - 90 =
                    // 45. Both ranges work out to the code minus 50.
                    buyItem(inputMessage.what + 40 - 90);
                }
            } catch (Exception e) {
            }
        }
    }


    public void loadRateAdNeighbour() {

    }


    public void winLevel(int level) {


    }

    /**
     * Divides the value by the display density and adds 0.5 before truncating, which rounds to the
     * nearest integer for non-negative results. For example, 31 at density 2.0 gives 15.5 + 0.5 =
     * 16.
     */
    public static int Icecream(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue / scale + 0.5f);
    }

    /**
     * Loads full-screen video, rewarded and express ads in that order; called on tick 5 and by
     * code 201.
     */
    public void loadTTAds() {
        Log.e("fff", "#############################loadTTAds#######################");
        loadTTFullVideoAd();
        loadTTRewardAd();
        loadTTExpressAd();
    }

    public void hideNativeMeeting() {
        Log.e("fff", "############# hideNative ");
    }

    public void showNativeDumpling() {

    }

    /**
     * Static, so callers need no instance. It logs, then passes the index on to the native
     * notifyItemBought.
     */
    public static void notifyBuyLost(int index) {
        Log.e("fff", "#####notifyBuyLost = " + index);
        // 前台需要处理的
        notifyItemBought(index);

    }

    /**
     * Logs, then passes the coin count on to the native notifyOfferwallCoinsGot.
     */
    public static void RestaurantLessOfferwallCoins(int coins) {
        Log.e("fff", "#####RestaurantLessOfferwallCoins = " + coins);

        // 前台需要处理的
        notifyOfferwallCoinsGot(coins);
    }


}
