package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's helper: init only reports the activity it was given.
 */
public class Cocos2dxHelper {
    public static void init(Activity activity) {
        // Only logs; the engine's helper also sets up assets and audio.
        Log.i("Cocos2dx", "Cocos2dxHelper.init " + activity.getClass().getSimpleName());
    }
}
