/*
 * Handles admob interstitial events for AdManager, passing each one first to
 * AdMobInterstitialCallback. A close starts a new load so an ad is ready next time, a failure sets
 * the shared adFailed flag, and a load shows the ad at once when showAfterLoad was set.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.util.Log;

class AdMobInterstitialListener extends AdMobInterstitialCallback {
    final AdManager owner;

    AdMobInterstitialListener(AdManager AdHelper, Context activity) {
        super(activity);
        owner = AdHelper;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdManager.loadAdmobInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("errorCode ---->", String.valueOf(i));
        AdManager.adFailed = true;
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println(">>>> is is ad:::" + AdManager.isShowAfterLoad());
        if (AdManager.isShowAfterLoad()) {
            AdManager.admobInterstitial.show();
        }
        // Cleared after every load, so one request to show on load gives at most one display.
        AdManager.showAfterLoad = false;
    }
}
