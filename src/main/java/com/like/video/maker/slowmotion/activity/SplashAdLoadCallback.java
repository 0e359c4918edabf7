/*
 * Stores a loaded app-open ad in the static SplashActivity.appOpenAd for later display; on failure
 * it only logs the error message and leaves that field unchanged.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAppOpenAdLoaded(AppOpenAd appOpenAd) { SplashActivity.appOpenAd = appOpenAd; }

    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) { Log.e("LOG_TAG error ------>", loadAdError.getMessage()); }
}
