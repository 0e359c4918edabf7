/*
 * Keeps a banner view visible only while it has an ad. A successful load makes it VISIBLE, and an
 * error sets it GONE so it takes no layout space.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;

class FilterBannerListener extends BannerListener {
    final FilterActivity activity;
    final BannerView bannerView;

  FilterBannerListener(FilterActivity activity,BannerView bannerview){
      super();
      this.activity = activity;
      this.bannerView = bannerview;
  }

    /**
     * The banner id goes only to the superclass; the view shown is the one given at construction.
     */
    @Override
    public void onAdLoaded(String bannerId) {
        super.onAdLoaded(bannerId);
        bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        bannerView.setVisibility(View.GONE);
    }
}
