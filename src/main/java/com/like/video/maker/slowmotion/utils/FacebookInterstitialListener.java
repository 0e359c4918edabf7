/*
 * Keeps the facebook interstitial usable for AdManager: after the ad is dismissed, and after a
 * no-fill error, it calls initFacebookInterstitial, which destroys the old instance and loads a
 * new one. The other callbacks only log or do nothing.
 */
package com.like.video.maker.slowmotion.utils;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final AdManager owner;

    FacebookInterstitialListener(AdManager AdHelper) {
        owner = AdHelper;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        owner.initFacebookInterstitial();
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("onError ---->", adError.getErrorMessage());
        // Only a no-fill error triggers a rebuild. Other errors leave the current instance
        // unchanged.
        if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
            owner.initFacebookInterstitial();
        }
    }

    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded ---->", "---->onError ");
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
