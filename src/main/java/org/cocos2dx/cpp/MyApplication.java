/*
 * Creates the one AppOpenManager at process start; tests reach it through this field to unregister
 * it.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
