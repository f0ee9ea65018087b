/*
 * Runs as a single test that replays an app start in the console. Lines logged during application
 * creation are printed first and later ones are streamed live. Each second, it fires the matching
 * codes, prints the content view's children and advances the looper.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, with Robolectric as the host: the Application from the manifest, the startup
 * provider, then the manifest's launcher activity, and the main looper run for ten seconds of its
 * clock. It prints the app's log and, each second, the views on the screen. As the native game
 * would, it posts the codes given as -Dsend=second:code,... at those seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Lines logged while the application was created come before the stream is set, so they
        // are printed by hand first.
        ShadowLog.getLogs().forEach(line -> System.out.println(line.tag + ": " + line.msg));
        ShadowLog.stream = System.out;
        Robolectric.setupContentProvider(InitializationProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The launcher activity is read from the manifest rather than named in code.
        String name = context.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main.setClassName(context, name)).setup().get();
        ViewGroup screen = activity.findViewById(android.R.id.content);
        // With no property, the list is one empty string, which matches no second. With
        // -Dsend=3:201,6:8, code 201 goes at 3 s and code 8 at 6 s.
        String[] sends = System.getProperty("send", "").split(",");
        for (int second = 0; second <= 10; second++) {
            for (String send : sends) {
                // The colon keeps second 1 from matching an entry for second 10.
                if (send.startsWith(second + ":")) {
                    ((Game) activity).cppMsgSendToJava(Integer.parseInt(send.substring(send.indexOf(':') + 1)));
                }
            }
            System.out.print("--- " + second + " s:");
            for (int i = 0; i < screen.getChildCount(); i++) {
                System.out.print(" " + screen.getChildAt(i).getClass().getSimpleName() + (screen.getChildAt(i).isShown() ? " shown" : " hidden"));
            }
            System.out.println();
            // Each of the eleven passes prints and then advances one second, so the last print is
            // at 10 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
