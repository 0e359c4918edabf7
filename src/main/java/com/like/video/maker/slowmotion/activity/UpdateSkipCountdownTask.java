package com.like.video.maker.slowmotion.activity;

import java.util.Timer;
import java.util.TimerTask;

class UpdateSkipCountdownTask extends TimerTask {
    final UpdateAppScreenActivity activity;
    final Timer timer;
    UpdateSkipCountdownTask(UpdateAppScreenActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The count drops on the timer thread, and all label changes are posted to the main
        // thread.
        activity.countdownSeconds--;
        activity.runOnUiThread(() -> {
            activity.skipTextView.setText("Skip " + activity.countdownSeconds + "s");
            activity.skipTextView.setEnabled(false);
            // At zero, or below it when ticks ran while the main thread was busy, the label becomes
            // clickable and the timer is cancelled, so no more ticks run.
            if (activity.countdownSeconds <= 0) {
                activity.skipTextView.setText("Skip >>");
                activity.skipTextView.setEnabled(true);
                timer.cancel(); // Stop the timer
            }
        });
    }
}
