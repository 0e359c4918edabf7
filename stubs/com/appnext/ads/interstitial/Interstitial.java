// Stand-in for the Appnext SDK: no ad ever loads.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdError;

public class Interstitial {
    private OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void loadAd() {
        // Reports NO_ADS on the main thread instead of requesting an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onAdError != null) onAdError.adError(AppnextError.NO_ADS);
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
