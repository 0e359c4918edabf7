/*
 * Timer tick for the full-screen ad's skip countdown. It decrements countdownSeconds on the timer
 * thread, then posts SkipCountdownUpdater to refresh the label and stop the timer at zero.
 */
package com.like.video.maker.slowmotion.activity;

import java.util.Timer;
import java.util.TimerTask;

class SkipCountdownTask extends TimerTask {
    final FullScreenNativeActivity activity;
    final Timer timer;
    SkipCountdownTask(FullScreenNativeActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        activity.runOnUiThread(new SkipCountdownUpdater(this));
    }
}
