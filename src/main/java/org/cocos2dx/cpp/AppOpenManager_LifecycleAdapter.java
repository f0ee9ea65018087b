/*
 * Lets the lifecycle runtime call onStart without reflection: the runtime pairs this class with
 * AppOpenManager by name and calls callMethods on each event. Catch-all (onAny) calls and every
 * event other than ON_START do nothing.
 */
package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_START to AppOpenManager.onStart. When a logger is given, it can refuse a repeat call
 * for the same event.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.mReceiver.onStart();
                }

            }
        }
    }
}
