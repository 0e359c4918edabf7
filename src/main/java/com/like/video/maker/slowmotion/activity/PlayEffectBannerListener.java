/*
 * Shows the Appnext banner in PlayEffectVideoActivity once it loads and removes it with GONE on
 * error. Unlike HomeBannerListener, it sets no adsLoaded flag and logs nothing.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

class PlayEffectBannerListener extends BannerListener {
    final PlayEffectVideoActivity activity;
    PlayEffectBannerListener(PlayEffectVideoActivity activity) { this.activity = activity; }

    @Override
    public void onAdLoaded(String bannerId) {
        super.onAdLoaded(bannerId);
        activity.appNextBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        activity.appNextBanner.setVisibility(View.GONE);
    }
}
