/*
 * Compile-time constants read by the ad and billing code. The tests match log lines against these
 * same values, so changing one changes what they expect. ITEM_PREFIX is built from APP_ID, so the
 * two move together.
 */
package org.cocos2dx.cpp;

/**
 * The app's name prefix and its ad keys and unit ids.
 */
public class AppConfig {
    public static final String APP_ID = "lll.mahjong.connect.free.games";
    public static final String APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    public static final String IRONSOURCE_APP_KEY = "ironsource-app-key";
    public static final String TT_APP_ID = "5000001";
    public static final String TT_FULL_VIDEO_ID = "900000001";
    public static final String TT_REWARD_VIDEO_ID = "900000002";
    public static final String TT_EXPRESS_ID = "900000003";
    /** Product ids are this prefix and the item's index. */
    public static final String ITEM_PREFIX = APP_ID + ".item";
}
