/*
 * Receives the completion callback of the admob initialization started in
 * AdManager.loadAdmobBanner, keeping its owner but doing nothing when initialization finishes.
 */
package com.like.video.maker.slowmotion.utils;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdMobInitListener implements OnInitializationCompleteListener {
    final AdManager owner;

    AdMobInitListener(AdManager AdHelper) {
        owner = AdHelper;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
