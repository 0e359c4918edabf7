/*
 * Shows the banner once an ad loads and removes it from the layout on an error, after the base
 * listener has handled the event in each case.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;

class BannerEventListener extends BannerListener {
    final Lyrical_Arrange_Image activity;
    final BannerView bannerView;

    BannerEventListener(Lyrical_Arrange_Image activity, BannerView bannerView) {
        this.activity = activity;
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded(String placementID) {
        super.onAdLoaded(placementID);
        bannerView.setVisibility(View.VISIBLE);
    };

    @Override
    public void onError(AppnextError error) {
        super.onError(error);
        // GONE rather than INVISIBLE, so a banner that failed to load takes up no space.
        bannerView.setVisibility(View.GONE);
    };
}
