/*
 * Shared plain strings and ints: the ad-network values AdConfig stores, remote-config keys, intent
 * extra keys and two request codes. They are matched by exact text or number, so changing one
 * breaks its match with stored preferences, the remote-config defaults or the screen that reads
 * the extra.
 */
package com.like.video.maker.slowmotion.utils;

/**
 * Remote-config keys (see res/xml/remote_confing_defaults.xml), the ad-network names they hold,
 * the JSON keys of a network's ids, intent extra keys and request codes.
 */
public class AppConstants {
    /**
     * Also the value AdConfig.getAdNetwork returns when no network is stored.
     */
    public static final String admobName = "admob";
    public static final String facebookName = "facebook";
    public static final String appnextName = "appnext";

    public static final String showPlatformFlag = "platform";
    public static final String appId = "appId";
    public static final String nativeId = "nativeId";
    public static final String bannerId = "bannerId";
    public static final String interstitialId = "interstitialId";
    public static final String interstitialInterval = "interstitial_interval";
    public static final String showPlayUrl = "show_play_url";
    public static final String playUrl = "play_url";

    public static final String isAddImage = "isAddImage";
    public static final String addImagePosition = "addImagePosition";
    public static final String selectImagePosition = "selectImagePosition";

    // Request codes: PlayEffectVideoActivity.onActivityResult tests 10, 100, 103, 200, 300, 600,
    // 1000 and 2002 first, so these differ from all of them.
    public static final int sizeSmall = 501;
    public static final int sizeLarge = 502;
}
