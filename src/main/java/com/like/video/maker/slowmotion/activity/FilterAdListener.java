/*
 * Posts a FilterVideoStarter, built from this listener, onto FilterActivity's UI thread once the
 * ad reports that it has loaded.
 */
package com.like.video.maker.slowmotion.activity;

import com.google.android.gms.ads.AdListener;

class FilterAdListener extends AdListener {
    final FilterActivity activity;
   FilterAdListener(FilterActivity activity){
     super();
     this.activity = activity;
   }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.runOnUiThread(new FilterVideoStarter(FilterAdListener.this));
    }
}
