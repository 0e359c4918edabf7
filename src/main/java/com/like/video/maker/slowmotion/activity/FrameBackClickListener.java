/*
 * Back button of the frame panel. It exactly undoes FrameButtonClickListener's visibility changes
 * and does not touch playback or adapters.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class FrameBackClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    /**
     * Keeps the activity so its panel fields can be read on each click.
     */
    FrameBackClickListener(PlayEffectVideoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        // Reverses the effect view: main and bottom panels come back, menu and frame panels are
        // hidden.
        this.activity.speedLayout.setVisibility(View.GONE);
        this.activity.editLayout.setVisibility(View.VISIBLE);
        this.activity.imageRecycler.setVisibility(View.VISIBLE);
        this.activity.frameLayout.setVisibility(View.GONE);
    }
}
