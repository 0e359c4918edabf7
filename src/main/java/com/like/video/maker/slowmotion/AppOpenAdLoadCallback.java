package com.like.video.maker.slowmotion;

import android.util.Log;

import com.google.android.gms.ads.n;

class AppOpenAdLoadCallback extends com.google.android.gms.ads.a.a_2.a_3 {

    final AppOpenManager mManager;
    
    AppOpenAdLoadCallback(AppOpenManager appOpenManager) {
        mManager = appOpenManager;
    }

    @Override
    public void a(com.google.android.gms.ads.a.a_2 ad) {
        // Makes isAdAvailable true for the next showAdIfAvailable call.
        mManager.appOpenAd = ad;
    }

    @Override
    public void a(n loadAdError) {
        // Handle the error.
        Log.e("error ------>", loadAdError.d());
    }
}
