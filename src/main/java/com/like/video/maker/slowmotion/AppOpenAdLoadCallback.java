/*
 * Receives the result of an app open ad load started by AppOpenManager: a loaded ad is stored in
 * the manager's appOpenAd field, which makes isAdAvailable true, and a failure is only logged.
 */
package com.like.video.maker.slowmotion;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    final AppOpenManager mManager;
    
    AppOpenAdLoadCallback(AppOpenManager appOpenManager) {
        mManager = appOpenManager;
    }

    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {
        mManager.appOpenAd = ad;
    }

    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.e("error ------>", loadAdError.getMessage());
    }
}
