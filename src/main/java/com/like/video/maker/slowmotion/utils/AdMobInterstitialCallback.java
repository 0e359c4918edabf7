/*
 * AdMob AdListener base that keeps the Context given at construction in a final field visible to
 * this package.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob interstitial listener base that keeps the context it was made for.
 */
class AdMobInterstitialCallback extends AdListener {
    final Context context;

    AdMobInterstitialCallback(Context context) {
        this.context = context;
    }
}
