/*
 * Turns SubtitleActivity's size slider position into textSize and logs each change; touch start
 * and touch stop do nothing.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.widget.SeekBar;

class SubtitleTextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SubtitleActivity activity;
    SubtitleTextSizeSeekListener(SubtitleActivity activity) { this.activity = activity; }

    /**
     * fromUser is ignored, so changes made in code update textSize just as drags do.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Text size grows linearly with progress: seekStart 10, seekStep 2 and progress 5 give 20.
        activity.textSize = activity.seekStart + (activity.seekStep * progress);

        Log.d("TAG", "onProgressChanged: " + activity.textSize + "   " + progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
