/*
 * Handles appnext interstitial errors by logging the message and setting AdManager.adFailed,
 * without retrying the load.
 */
package com.like.video.maker.slowmotion.utils;

import android.util.Log;

import com.appnext.core.callbacks.OnAdError;

class AppnextErrorListener implements OnAdError {
    final AdManager owner;

    AppnextErrorListener(AdManager AdHelper) {
        owner = AdHelper;
    }

    public void adError(String str) {
        Log.e("Error ----->", str);
        AdManager.adFailed = true;
    }
}
