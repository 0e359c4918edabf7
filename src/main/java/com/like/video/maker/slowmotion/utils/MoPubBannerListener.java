/*
 * Watches a MoPub banner loaded by AdManager.loadMopubBanner and reloads it only when a load fails
 * with an UNSPECIFIED error; the other callbacks do nothing.
 */
package com.like.video.maker.slowmotion.utils;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MoPubBannerListener implements MoPubView.BannerAdListener {
    final AdManager owner;
    final MoPubView banner;

    MoPubBannerListener(AdManager AdHelper, MoPubView moPubView) {
        owner = AdHelper;
        banner = moPubView;
    }

    public void onBannerLoaded(MoPubView moPubView) {
    }

    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        // No retry count is kept, so every UNSPECIFIED failure starts another load of the same
        // view.
        if (moPubErrorCode.equals(MoPubErrorCode.UNSPECIFIED)) {
            banner.loadAd();
        }
    }

    public void onBannerClicked(MoPubView moPubView) {
    }

    public void onBannerExpanded(MoPubView moPubView) {
    }

    public void onBannerCollapsed(MoPubView moPubView) {
    }
}
