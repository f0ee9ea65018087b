package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {
    all_wonder appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new all_wonder(this);
    }
}
