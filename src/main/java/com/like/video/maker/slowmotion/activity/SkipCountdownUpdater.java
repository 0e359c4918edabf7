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
        // Below zero too, as ticks that ran while the main thread was busy can pass zero first.
        if (task.activity.countdownSeconds <= 0) {
            task.activity.skipTextView.setText("Skip ads >>");
            task.activity.skipTextView.setEnabled(true);
            task.timer.cancel(); // Stop the timer
        }
    }
}
