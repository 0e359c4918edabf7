/*
 * Pauses progress updates while the user drags the seek bar, then seeks the video to the released
 * position in milliseconds and resumes updates through scheduleProgressUpdate.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.widget.SeekBar;

class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayActivity activity;

    VideoSeekListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.seeking = true;
        // Removing progressUpdater keeps it from overwriting the thumb position during the drag.
        this.activity.handler.removeCallbacks(this.activity.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.seeking = false;
        int progress = seekBar.getProgress();
        Log.e("progress -----> ", String.valueOf(progress));
        this.activity.videoView.seekTo(progress);
        this.activity.scheduleProgressUpdate();
    }
}
