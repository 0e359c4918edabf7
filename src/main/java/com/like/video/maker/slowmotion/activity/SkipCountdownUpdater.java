package com.like.video.maker.slowmotion.activity;

import android.annotation.SuppressLint;

/**
 * Runs on the UI thread after each tick. The label stays disabled until the count reaches zero.
 */
class SkipCountdownUpdater implements Runnable {
    final SkipCountdownTask task;
    SkipCountdownUpdater(SkipCountdownTask task) { this.task = task; }

    @SuppressLint("SetTextI18n") @Override
    public void run() {
        task.activity.skipTextView.setText("Skip " + task.activity.countdownSeconds + "s");
        task.activity.skipTextView.setEnabled(false);
        // The check is for exact zero, so it relies on the count dropping by one per tick.
        if (task.activity.countdownSeconds == 0) {
            task.activity.skipTextView.setText("Skip ads >>");
            task.activity.skipTextView.setEnabled(true);
            task.timer.cancel(); // Stop the timer
        }
    }
}
