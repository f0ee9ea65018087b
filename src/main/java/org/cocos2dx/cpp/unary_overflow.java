package org.cocos2dx.cpp;

/**
 * The app's name prefix and its ad keys and unit ids.
 */
public class unary_overflow {
    public static final String un_Dry = "lll.mahjong.connect.free.games";
    public static final String un_WonderAll = "ca-app-pub-3940256099942544/9257395921";
    public static final String un_IronSourceKey = "ironsource-app-key";
    public static final String un_TTAppId = "5000001";
    public static final String un_TTFullVideoId = "900000001";
    public static final String un_TTRewardVideoId = "900000002";
    public static final String un_TTExpressId = "900000003";
    /** Product ids are this prefix and the item's index. */
    public static final String un_ItemPrefix = un_Dry + ".item";
}
