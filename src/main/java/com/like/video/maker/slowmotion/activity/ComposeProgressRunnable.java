/*
 * Carries one progress fraction from a VideoComposeListener to the compose screen's pb_progress
 * bar; because it touches a view, it must run on the UI thread.
 */
package com.like.video.maker.slowmotion.activity;

import android.widget.ProgressBar;

import com.like.video.maker.slowmotion.R;

/**
 * Shows compose progress on the bar, given as a 0..1 fraction.
 */
final class ComposeProgressRunnable implements Runnable {
    final VideoComposeListener listener;
    /**
     * A fraction above 1 gives more than 100, which ProgressBar clamps to its maximum.
     */
    final double progress;

    ComposeProgressRunnable(VideoComposeListener listener, double progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressBar bar = (ProgressBar) listener.activity.findCachedViewById(R.id.pb_progress);
        // Scaled to percent and truncated, so 0.426 shows 42 and 0.999 shows 99.
        bar.setProgress((int) (progress * 100));
    }
}
