/*
 * Play button handler: clears isPlaying and restarts the preview timer, and startPlaybackTimer
 * also hides this button.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final ChangeImageEffectActivity activity;

    PreviewClickListener(ChangeImageEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isPlaying = false;
        activity.startPlaybackTimer();
    }
}
