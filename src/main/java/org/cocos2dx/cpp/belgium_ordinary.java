package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final  class belgium_ordinary {

    private static Toast lastToast;

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Only logs the message. No toast is shown and duration is ignored.
     */
    public static void show(Context context, String message, int duration) {
        Log.e("TToast","toast msg: " + message);
    }

    /**
     * A null context returns the cached toast, which may itself be null.
     */
    private static Toast getAccount(Context context) {
        if (context == null) {
            return lastToast;
        } else {
            // The application context keeps the static toast from holding an Activity.
            lastToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            return lastToast;
        }
    }

    public static void reset() {
        lastToast = null;
    }
}
