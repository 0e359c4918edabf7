/*
 * Records on HomeActivity whether the ad loaded, after the base AdListener callbacks run. A load
 * sets adsLoaded true, a failure sets it false, and the last event wins.
 */
package com.like.video.maker.slowmotion.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class HomeAdListener extends AdListener {
    final HomeActivity activity;
    HomeAdListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        activity.adsLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adsLoaded = true;
    }
}
