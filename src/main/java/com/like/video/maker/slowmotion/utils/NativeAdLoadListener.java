/*
 * Receives the result of the MoPub native request made in AdManager.loadMopubNative and shows it
 * in the given frame and card. On failure both views are hidden. On success the frame is cleared
 * and the ad view is built and given a NativeAdEventListener, then inserted and made visible.
 */
package com.like.video.maker.slowmotion.utils;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

class NativeAdLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    final FrameLayout container;
    final CardView cardView;
    final AdManager owner;

    NativeAdLoadListener(AdManager adHelper, FrameLayout frameLayout, CardView cardView) {
        owner = adHelper;
        container = frameLayout;
        this.cardView = cardView;
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Log.e("errorCode------>", nativeErrorCode.toString());
        container.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        NativeAdEventListener nativeAdEventListener = new NativeAdEventListener(this);
        FrameLayout frameLayout = container;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        View adView = new AdapterHelper(owner.activity, 0, 2).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
        // The event listener is attached before the view is shown, so the impression callback can
        // find the container and card through this listener.
        nativeAd.setMoPubNativeEventListener(nativeAdEventListener);
        FrameLayout frameLayout2 = container;
        // Without a container there is nowhere to place the ad, so only the card is hidden; the
        // card itself must be non-null in both branches.
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            container.addView(adView);
        } else {
            Log.e("errorCode------>", "load to failed");
            cardView.setVisibility(View.GONE);
        }
    }
}
