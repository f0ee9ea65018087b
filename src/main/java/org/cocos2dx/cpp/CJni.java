/*
 * AppOpenManager writes these fields and GameTestBase resets two of them before each test; nothing
 * locks them.
 */
package org.cocos2dx.cpp;

/**
 * Static links between the parts of the app: the running Game, the app-open ad manager and its
 * flags.
 */
public class CJni {
    public static Game game = null;
    public static AppOpenManager appOpenManager = null;
    /** Set to 1 once an app-open ad has been shown. */
    public static int appOpenAdShown = 0;
    /** 1 while a loaded app-open ad waits to be shown. */
    public static int appOpenAdReady = 0;
}
