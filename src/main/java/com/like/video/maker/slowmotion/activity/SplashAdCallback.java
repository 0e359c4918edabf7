package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.l;

/**
 * Splash ad callback. a() clears the shared SplashActivity.interstitialAd, and the error overload
 * only logs.
 */
class SplashAdCallback extends l {
   final SplashActivity activity;
   SplashAdCallback(SplashActivity activity){
     super();
     this.activity = activity;
   }

    @Override
    public void a() {
        SplashActivity.interstitialAd = null;
    }

    @Override
    public void a(a_2 error) {
        Log.d("LOG_TAG", "Error display show ad." + error.d());
    }

    @Override
    public void b() {
    }
}
