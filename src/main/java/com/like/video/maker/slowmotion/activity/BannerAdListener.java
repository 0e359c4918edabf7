/*
 * Shows or hides one banner view as the ad SDK reports results: visible once an ad loads, gone
 * after any error.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;

class BannerAdListener extends BannerListener {
    final MainActivity mainActivity;
    final BannerView bannerView;

    BannerAdListener(MainActivity activity, BannerView bannerView) {
        this.mainActivity = activity;
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded(String bannerId) {
        super.onAdLoaded(bannerId);
        this.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(AppnextError error) {
        super.onError(error);
        // GONE rather than INVISIBLE, so a failed banner takes no layout space.
        this.bannerView.setVisibility(View.GONE);
    }
}
