package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_START to all_wonder.onStart. When a logger is given, it can refuse a repeat call for
 * the same event.
 */
public class all_wonder_LifecycleAdapter implements GeneratedAdapter {
    final all_wonder mReceiver;

    all_wonder_LifecycleAdapter(all_wonder receiver) {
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
