package com.like.video.maker.slowmotion;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps the manager's shared isShowingAd flag in step with the ad on screen.
 */
class FullScreenShowCallback extends FullScreenContentCallback {

    final AppOpenManager mManager;

    FullScreenShowCallback(AppOpenManager appOpenManager) {
        mManager = appOpenManager;
    }

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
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
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad cannot be shown again, so it is dropped and the next one loads, as on dismiss.
        // isShowingAd is left unchanged.
        Log.d("AppOpenManager", "Error display show ad." + adError.getMessage());
        mManager.appOpenAd = null;
        mManager.loadAd();
    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
