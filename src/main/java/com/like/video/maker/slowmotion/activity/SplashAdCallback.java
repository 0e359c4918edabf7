/*
 * Full-screen content callback for the splash activity's app-open ad. Clearing the static ad on
 * dismissal leaves no dismissed ad object behind.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Splash ad callback. onAdDismissedFullScreenContent() clears the shared
 * SplashActivity.appOpenAd, and the error overload only logs.
 */
class SplashAdCallback extends FullScreenContentCallback {
   final SplashActivity activity;
   SplashAdCallback(SplashActivity activity){
     super();
     this.activity = activity;
   }

    /**
     * Only dismissal changes state; showing the ad needs no action here.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        SplashActivity.appOpenAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("LOG_TAG", "Error display show ad." + error.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
