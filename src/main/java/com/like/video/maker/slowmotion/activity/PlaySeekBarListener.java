/*
 * Uses hasChanges to track whether the user is dragging the seek bar. On release it cancels both
 * timers and then restarts preview playback.
 */
package com.like.video.maker.slowmotion.activity;

import android.widget.SeekBar;

/**
 * Restarts the preview playback when the user stops dragging the seek bar.
 */
class PlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayEffectVideoActivity activity;

    PlaySeekBarListener(PlayEffectVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress changes during a drag are ignored; only the release restarts playback.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.hasChanges = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.hasChanges = false;
        // Both timers are cancelled before startPlayback so that no tick from the previous run
        // keeps firing beside the restarted playback.
        if (activity.playTimer != null) {
            activity.playTimer.cancel();
        }
        if (activity.previewTimer != null) {
            activity.previewTimer.cancel();
        }
        activity.startPlayback();
    }
}
