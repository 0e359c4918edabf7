/*
 * Frame button of PlayEffectVideoActivity: it opens the frame panel in place of the edit views and
 * image strip.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class FrameButtonClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    FrameButtonClickListener(PlayEffectVideoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        // Shows only the frame panel and reattaches its adapter; the other three panels are
        // hidden.
        this.activity.frameRecycler.setAdapter(this.activity.frameAdapter);
        this.activity.speedLayout.setVisibility(View.GONE);
        this.activity.editLayout.setVisibility(View.GONE);
        this.activity.imageRecycler.setVisibility(View.GONE);
        this.activity.frameLayout.setVisibility(View.VISIBLE);
    }
}
