/*
 * Shows short messages through one cached Toast. Each call with a context builds a fresh toast and
 * caches it, a call without a context reuses the cache, and every call is logged first.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {

    private static Toast lastToast;

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Logs the message and shows it for duration, unless there is no toast (a null context and
     * none cached).
     */
    public static void show(Context context, String message, int duration) {
        Log.e("TToast","toast msg: " + message);
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setText(message);
            toast.setDuration(duration);
            toast.show();
        }
    }

    /**
     * A null context returns the cached toast, which may itself be null.
     */
    private static Toast getToast(Context context) {
        if (context == null) {
            return lastToast;
        } else {
            // The application context keeps the static toast from holding an Activity.
            lastToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            return lastToast;
        }
    }

    /**
     * After reset, a show with a null context only logs, because nothing is cached.
     */
    public static void reset() {
        lastToast = null;
    }
}
