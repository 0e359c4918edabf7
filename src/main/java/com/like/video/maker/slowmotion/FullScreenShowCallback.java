package com.like.video.maker.slowmotion;

import android.util.Log;

import com.google.android.gms.ads.l;

/**
 * Keeps the manager's shared isShowingAd flag in step with the ad on screen.
 */
class FullScreenShowCallback extends l {

    final AppOpenManager mManager;

    FullScreenShowCallback(AppOpenManager appOpenManager) {
        mManager = appOpenManager;
    }

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void a() {
        // Set the reference to null so isAdAvailable() returns false.
        mManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // Loads the next ad right away so one is ready on the next start.
        mManager.loadAd();
    }

    /**
     * Called when fullscreen content failed to show.
     */
    @Override
    public void a(com.google.android.gms.ads.a_2 adError) {
        // Only logs. appOpenAd is kept and isShowingAd is left unchanged.
        Log.d("AppOpenManager", "Error display show ad." + adError.d());
    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void b() {
        AppOpenManager.isShowingAd = true;
    }
}
