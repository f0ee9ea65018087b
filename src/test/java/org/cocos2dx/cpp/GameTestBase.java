/*
 * Each test calls launch, then drives Game with send and run, and reads results back with logs.
 * run advances only the paused main looper's clock, never real time.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a device does: the startup provider, then Game. The test classes share one
 * sandbox, so static state is reset around each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    ActivityController<Game> controller;
    Game game;

    @Before
    public void startApp() {
        CJni.appOpenManager = null;
        CJni.appOpenAdShown = 0;
        // Clearing the AppInitializer singleton makes the provider set up its initializers again
        // in this test's application.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Logs from setup are dropped so that counts start at zero.
        ShadowLog.clear();
    }

    void launch() {
        // setup takes Game through create, start and resume, and the first activity start also
        // raises the process ON_START.
        controller = Robolectric.buildActivity(Game.class).setup();
        game = controller.get();
    }

    /** Runs the main looper for the given seconds of its clock. */
    static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void send(int code) {
        game.cppMsgSendToJava(code);
        // run(0) executes whatever the code posted to the main looper, without moving the clock.
        run(0);
    }

    /** The messages logged under the tag; "native" is the native game stand-in. */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> lines.add(item.msg));
        return lines;
    }

    @After
    public void stopApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Past ProcessLifecycleOwner's delayed ON_STOP, so the next test gets its ON_START.
        run(2);
        // Without this, this test's AppOpenManager would still receive the next test's ON_START.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager);
    }
}
