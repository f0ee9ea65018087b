/*
 * Drives ad codes through Game and checks the ad SDK log lines by counting exact messages per tag.
 * Timings are seconds of the looper clock, so loads finish as run advances it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AdsTest extends GameTestBase {
    private static final String SHOWN = "app-open ad shown " + AppConfig.APP_OPEN_AD_UNIT_ID;
    private static final String LOAD = "app-open ad load " + AppConfig.APP_OPEN_AD_UNIT_ID;

    private static int count(String tag, String line) {
        return Collections.frequency(logs(tag), line);
    }

    /**
     * Code 201 loads and code 3 shows the interstitial once. A second load and a code 3 five
     * seconds later add no show, and code 9 shows the full video only after 20 more seconds.
     */
    @Test
    public void code3ShowsReadyInterstitialThrottledWithCode9() {
        launch();
        send(201);
        run(1);
        send(3);
        assertEquals(1, count("IronSource", "interstitial shown"));
        send(201);
        run(5);
        send(3);
        send(9);
        assertEquals(1, count("IronSource", "interstitial shown"));
        assertEquals(0, count("TTAd", "full-screen video 900000001 shown"));
        run(20);
        send(9);
        assertEquals(1, count("TTAd", "full-screen video 900000001 shown"));
    }

    @Test
    public void code7ShowsLoadedExpressAdOnce() {
        launch();
        run(6);
        send(7);
        send(7);
        assertEquals(1, count("TTAd", "express ad 900000003 shown"));
    }

    /**
     * The reward video shows one second after code 8, which clears readiness, and the native game
     * hears sendVideoWatched a second after that.
     */
    @Test
    public void code8RewardVideoReachesNativeGame() {
        launch();
        run(6);
        assertTrue(game.isRewardVideoReady());
        send(8);
        assertEquals(0, count("TTAd", "reward video shown 900000002"));
        run(1);
        assertEquals(1, count("TTAd", "reward video shown 900000002"));
        assertFalse(game.isRewardVideoReady());
        run(1);
        assertTrue(logs("native").contains("sendVideoWatched()"));
    }

    @Test
    public void code201LoadsAllAds() {
        launch();
        send(201);
        List<String> tt = logs("TTAd");
        assertTrue(tt.contains("full-screen video load 900000001"));
        assertTrue(tt.contains("reward video load 900000002"));
        assertTrue(tt.contains("express ad load 900000003"));
        assertEquals(1, count("IronSource", "interstitial load"));
        assertEquals(2, logs("AdMob").size());
    }

    /**
     * The app-open ad loaded within a second of launch is shown; two seconds later a second load
     * has run, but nothing more is shown.
     */
    @Test
    public void appOpenAdShownWhenLoadedSoonAfterStartThenRefetched() {
        launch();
        run(1);
        assertEquals(1, count("AdMob", SHOWN));
        assertEquals(1, CJni.appOpenAdShown);
        run(2);
        assertEquals(2, count("AdMob", LOAD));
        assertEquals(1, count("AdMob", SHOWN));
    }

    @Test
    public void code35ShowsLateAdUnlessExpired() throws Exception {
        launch();
        // This is a real sleep, not run, because startedLessThan measures wall-clock time, which
        // the looper clock does not move; 2200 ms pushes the load past the 2.1 s window.
        Thread.sleep(2200);
        run(1);
        assertEquals(0, count("AdMob", SHOWN));
        // Setting loadTime to 4 h plus 1 s ago makes the held ad stale, so code 35 starts a second
        // load instead of showing.
        ReflectionHelpers.setField(CJni.appOpenManager, "loadTime", new Date().getTime() - 4 * 3600000L - 1000);
        send(35);
        assertEquals(0, count("AdMob", SHOWN));
        assertEquals(2, count("AdMob", LOAD));
        run(1);
        send(35);
        assertEquals(1, count("AdMob", SHOWN));
    }
}
