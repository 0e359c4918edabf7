/*
 * Tracks the Appnext banner on HomeActivity. A load sets the shared adsLoaded flag and shows the
 * banner. An error logs the message, removes the banner and clears the flag.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

class HomeBannerListener extends BannerListener {
    final HomeActivity activity;
    HomeBannerListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public void onAdLoaded(String bannerId) {
        super.onAdLoaded(bannerId);
        // Sets the same adsLoaded flag as HomeAdListener, so either ad source can change it.
        activity.adsLoaded = true;
        activity.appNextBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        Log.e("Error ----->", appnextError.getErrorMessage());
        // GONE rather than INVISIBLE, so the failed banner takes up no layout space.
        activity.appNextBanner.setVisibility(View.GONE);
        activity.adsLoaded = false;
    }
}
