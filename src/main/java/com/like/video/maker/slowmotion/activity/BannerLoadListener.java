/*
 * Shows the Appnext banner once an ad loads and removes it from the layout on error.
 * Lyrical_Edit.loadAds sets the banner to GONE first and then attaches this listener.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;

class BannerLoadListener extends BannerListener {

    final Lyrical_Edit activity;
    final BannerView bannerView;

    BannerLoadListener(Lyrical_Edit activity, BannerView bannerView) {

        this.activity = activity;

        this.bannerView = bannerView;

    }

    @Override
    public void onAdLoaded(String s) {
        super.onAdLoaded(s);
        bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        bannerView.setVisibility(View.GONE);
    }
}
