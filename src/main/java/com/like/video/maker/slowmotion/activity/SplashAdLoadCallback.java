package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.google.android.gms.ads.a.a_2;
import com.google.android.gms.ads.n;

/**
 * A successful load stores the ad in SplashActivity's static field. A failure only logs and leaves
 * the field unchanged.
 */
final class SplashAdLoadCallback extends a_2.a_3 {
    @Override
    public void a(a_2 interstitialAd) { SplashActivity.interstitialAd = interstitialAd; }

    @Override
    public void a(n loadAdError) { Log.e("LOG_TAG error ------>", loadAdError.d()); }
}
