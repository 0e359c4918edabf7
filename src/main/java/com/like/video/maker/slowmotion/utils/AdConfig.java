/*
 * Keeps the ad settings and the chosen image album in the app-private "ad_config" shared
 * preferences, through static get and set pairs that each take a Context. Each pair shares one key
 * even where its method names differ; setAppId and getAdmobAppId both use app_id. Getters fall
 * back to AppConstants.admobName, "", 0 or 0L when nothing has been stored. Setters use apply(),
 * so a later read in the same process sees the new value at once while the disk write finishes in
 * the background.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings from remote config, kept in the "ad_config" preferences.
 */
public class AdConfig {

    /**
     * Every accessor opens the file by this one name; a different name in any of them would split
     * its values from the rest.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static String getAdNetwork(Context context) {
        return prefs(context).getString("ad_network", AppConstants.admobName);
    }

    public static void setAdNetwork(Context context, String network) {
        prefs(context).edit().putString("ad_network", network).apply();
    }

    public static String getAdmobAppId(Context context) {
        return prefs(context).getString("app_id", "");
    }

    public static void setAppId(Context context, String appId) {
        prefs(context).edit().putString("app_id", appId).apply();
    }

    public static String getBannerId(Context context) {
        return prefs(context).getString("banner_id", "");
    }

    public static void setBannerAdId(Context context, String id) {
        prefs(context).edit().putString("banner_id", id).apply();
    }

    public static String getInterstitialId(Context context) {
        return prefs(context).getString("interstitial_id", "");
    }

    public static void setInterstitialAdId(Context context, String id) {
        prefs(context).edit().putString("interstitial_id", id).apply();
    }

    public static void setRewardedAdId(Context context, String id) {
        prefs(context).edit().putString("rewarded_id", id).apply();
    }

    public static long getLastAdTime(Context context) {
        return prefs(context).getLong("last_ad_time", 0L);
    }

    public static void setLastAdTime(Context context, long time) {
        prefs(context).edit().putLong("last_ad_time", time).apply();
    }

    /** The album chosen in Image_Folder; "" (matches every image) until one is chosen. */
    public static String getFolderPath(Context context) {
        return prefs(context).getString("folder_path", "");
    }

    /**
     * Path and count are written by separate calls, each applied on its own, so a read between
     * them can see a new path with the old count.
     */
    public static void saveFolderPath(Context context, String path) {
        prefs(context).edit().putString("folder_path", path).apply();
    }

    /** The chosen album's image count (saveCount); MainActivity keeps it as folderMode. */
    public static int getFolderCount(Context context) {
        return prefs(context).getInt("folder_count", 0);
    }

    public static void saveCount(Context context, int count) {
        prefs(context).edit().putInt("folder_count", count).apply();
    }
}
