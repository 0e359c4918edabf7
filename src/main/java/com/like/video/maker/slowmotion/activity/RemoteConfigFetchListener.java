/*
 * Runs after the remote-config fetch finishes and turns its values into ad settings. It activates
 * the fetched config and picks the ad network name, defaulting to the AdMob name. It then parses
 * that network's JSON entry into four ad ids, stores them through AdConfig, initializes MobileAds
 * only for AdMob, and creates the AdManager singleton.
 */
package com.like.video.maker.slowmotion.activity;

import com.google.android.gms.ads.MobileAds;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteConfigFetchListener implements OnCompleteListener<Void>{
    final RemoteConfigActivity host;

    RemoteConfigFetchListener(RemoteConfigActivity host) {
        this.host = host;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // activate runs whether or not the fetch task succeeded, so earlier activated or default
        // values may be what is read.
        this.host.remoteConfig.activate();
        this.host.remoteConfigMode = this.host.remoteConfig.getString(AppConstants.showPlatformFlag);
        if (this.host.remoteConfigMode == null || this.host.remoteConfigMode.isEmpty()) {
            this.host.remoteConfigMode = AppConstants.admobName;
        }
        // The network is saved before parsing, so it persists even when the JSON below fails.
        AdConfig.setAdNetwork(this.host, this.host.remoteConfigMode);
        String string = this.host.remoteConfig.getString(this.host.remoteConfigMode);
        // A malformed JSON entry or any missing key throws before the AdConfig setters, leaving no
        // ids saved.
        try {
            JSONObject jsonObject = new JSONObject(string);
            this.host.appId = jsonObject.getString(AppConstants.appId);
            this.host.interstitialAdId = jsonObject.getString(AppConstants.interstitialId);
            // The rewarded id is read from the key AppConstants.nativeId.
            this.host.rewardedAdId = jsonObject.getString(AppConstants.nativeId);
            this.host.bannerAdId = jsonObject.getString(AppConstants.bannerId);
            AdConfig.setAppId(this.host, this.host.appId);
            AdConfig.setRewardedAdId(this.host, this.host.rewardedAdId);
            AdConfig.setBannerAdId(this.host, this.host.bannerAdId);
            AdConfig.setInterstitialAdId(this.host, this.host.interstitialAdId);
            // The comparison ignores case, so a differently cased network name still triggers
            // initialization.
            if (this.host.remoteConfigMode.equalsIgnoreCase(AppConstants.admobName)) {
                MobileAds.initialize(this.host, this.host.appId);
            }
            AdManager.getInstance(this.host);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
