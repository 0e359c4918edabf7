/*
 * Calls exitWithResult, then overrides the pending transition with slide-down animations so the
 * screen leaves downward.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class ImageEditCloseClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    ImageEditCloseClickListener(ImageEditActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitWithResult();
        activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
