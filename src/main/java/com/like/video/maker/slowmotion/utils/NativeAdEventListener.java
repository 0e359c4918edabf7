/*
 * Reveals the native ad container and its card once MoPub records an impression, reading both
 * views from the NativeAdLoadListener that created it; clicks need no action.
 */
package com.like.video.maker.slowmotion.utils;

import android.view.View;

import com.mopub.nativeads.NativeAd;

class NativeAdEventListener implements NativeAd.MoPubNativeEventListener {
    final NativeAdLoadListener parent;

    NativeAdEventListener(NativeAdLoadListener nativeAdLoadListener) {
        parent = nativeAdLoadListener;
    }

    @Override
    public void onImpression(View view) {
        parent.container.setVisibility(View.VISIBLE);
        parent.cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
    }
}
