/*
 * Sets the export progress bar on the UI thread. The progress value is multiplied by 100 and
 * truncated to int, so 0.456 becomes 45.
 */
package com.like.video.maker.slowmotion.activity;

import android.widget.ProgressBar;

import com.like.video.maker.slowmotion.R;

final class VideoClipProgressTask implements Runnable {
    final VideoClipCallback owner;
    final double progress;
    VideoClipProgressTask(VideoClipCallback owner, double progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((ProgressBar) owner.activity.findCachedViewById(R.id.pb_progress)).setProgress(
                (int) (this.progress * 100));
    }
}
