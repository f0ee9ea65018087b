/*
 * Keeps one AdMob app-open ad and decides when to show it. MyApplication builds it once, and the
 * constructor hooks two sources: activity callbacks, which track the activity to show over, and
 * the process lifecycle, whose ON_START publishes the instance in CJni and tries a show. A show
 * attempt with no fresh ad starts a load, and a load that finishes within 2.1 s of the last
 * ON_START shows at once. The static isShowing and the CJni flags are shared state: appOpenAdShown
 * allows one show, after which dismissals still fetch but nothing more is shown.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Manages the app-open ad. Activity callbacks track the current activity for show(), and the
 * process ON_START event triggers a show attempt.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = AppConfig.APP_OPEN_AD_UNIT_ID;
    /**
     * Static, so it is shared by every instance.
     */
    private static boolean isShowing = false;
    private final MyApplication application;
    private Activity activity;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private long loadTime = 0;
    private long startTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Registering here lets Game's code 35 reach this instance.
        CJni.appOpenManager = this;
        showAdIfAvailable();

        // This is set after the show attempt. The load callback arrives later, so its timing is
        // measured from here.
        this.startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    /**
     * True when less than the given time has passed since onStart; 2.1f means 2100 ms.
     */
    private boolean startedLessThan(float seconds) {
        long dateDifference = (new Date()).getTime() - this.startTime;
        Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
        // The comparison is strict and in milliseconds: with 2.1f, a load arriving 2100 ms after
        // onStart is too late, while one arriving at 2099 ms is shown.
        return (dateDifference < (1000 * seconds));
    }

    /**
     * Does nothing while a fresh ad is held. Otherwise each call starts a new load.
     */
    public void fetchAd() {

        if (isAdAvailable()) {
            return;
        }

        // A new callback is made for each load, and all of them write the same appOpenAd, so the
        // last load to finish wins.
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd openAd) {
                appOpenAd = openAd;
                loadTime = new Date().getTime();
                Log.e(LOG_TAG, "#############fetchAd ad loaded");
                // A load that finishes later keeps its ad for a later showAdIfAvailable call, such
                // as the next ON_START or Game's code 35.
                if (startedLessThan(2.1f)) {
                    showAdIfAvailable();
                }


                // Set on every load, whatever the timing.
                CJni.appOpenAdReady = 1;
                Log.e(LOG_TAG, "#####1 appOpenAdReady =" + CJni.appOpenAdReady);

            }
        };
        AdRequest request = getAdRequest();
        // The application context lets a load run with no activity at hand.
        AppOpenAd.load(this.application, AD_UNIT_ID, request, 1, this.loadCallback);
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean loadedLessThanHoursAgo(long numHours) {
        // Before any load, loadTime is 0, so the difference is huge and the result is false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // A load 3 h ago gives 10,800,000 ms, so with 4 hours the ad is still fresh; the long
        // arithmetic keeps large hour counts from overflowing.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        Log.e(LOG_TAG, "isAdAvailable appOpenAd= " + appOpenAd);
        Log.e(LOG_TAG, "isAdAvailable loadedLessThanHoursAgo= " + loadedLessThanHoursAgo(4));

        // An ad expires 4 hours after loading, which is 4 × 3,600,000 = 14,400,000 ms.
        return appOpenAd != null && loadedLessThanHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not the current activity.
        this.activity = null;
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        Log.e(LOG_TAG, "showAdIfAvailable");
        Log.e(LOG_TAG, "isShowing = " + isShowing);
        // Shows only while appOpenAdShown is 0. It is set to 1 when an ad is shown and never
        // reset in this class.
        if (!isShowing && isAdAvailable() && CJni.appOpenAdShown == 0) {
            Log.e(LOG_TAG, "#####Will show ad.");
            // Both flags change before show is called, so Game already reads the ad as taken while
            // it is opening.
            CJni.appOpenAdReady = 0;
            CJni.appOpenAdShown = 1;
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Drops the used ad and starts loading the next one.
                    appOpenAd = null;
                    isShowing = false;
                    // appOpenAdShown stays 1, so this next ad is loaded and held but never shown
                    // by this class.
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Until this callback runs, isShowing is still false; the appOpenAdShown flag
                    // set above is what keeps a second call from showing in that gap.
                    isShowing = true;

                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Uses the activity last set by onActivityStarted or onActivityResumed.
            appOpenAd.show(activity);

            Log.e(LOG_TAG, "##################activity " + activity);

        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            // Starts a load. fetchAd returns at once if a fresh ad is already held.
            fetchAd();
        }
    }
}
