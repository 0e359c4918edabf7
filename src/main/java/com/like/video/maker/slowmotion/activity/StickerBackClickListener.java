/*
 * Routes a tap on the back view to StickerActivity.onBackPressed, the same method the system back
 * key calls.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class StickerBackClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerBackClickListener(StickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
