/*
 * Timer task that drives a ChangeImageEffectActivity scroll through its onScroll, always on the UI
 * thread. Each tick either cancels the timer when the activity is not initialized, steps forward
 * while isAtEnd is false, or jumps back to the start and stops once isAtEnd is true.
 * progressTicks, shared with the activity, holds the running offset.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {
    final ChangeImageEffectActivity activity;

    ScrollTimerTask(ChangeImageEffectActivity changeImageEffectActivity) {
        this.activity = changeImageEffectActivity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(() -> {
            // A tick before initialization stops the timer, so scrolling never resumes from this
            // timer.
            if (!this.activity.isInitialized) {
                this.activity.timer.cancel();
            } else if (this.activity.isInitialized && !this.activity.isAtEnd) {
                // Four calls pass (new, old) offsets of +2/+0, +3/+2, +5/+3 and +6/+5, then the
                // base moves by 7. From 0 that is (2,0), (3,2), (5,3), (6,5), and the next tick
                // starts at 7.
                this.activity.onScroll(this.activity.progressTicks + 2, this.activity.progressTicks, 0, 0);
                this.activity.onScroll(this.activity.progressTicks + 3, this.activity.progressTicks + 2, 0, 0);
                this.activity.onScroll(this.activity.progressTicks + 5, this.activity.progressTicks + 3, 0, 0);
                this.activity.onScroll(this.activity.progressTicks + 6, this.activity.progressTicks + 5, 0, 0);
                this.activity.progressTicks += 7;
            } else if (this.activity.isInitialized && this.activity.isAtEnd) {
                Log.d("Thread", "start scroll init" + this.activity.progressTicks);
                // Backwards resets the offset to 0, makes one onScroll(2, 0) and cancels the
                // timer, so it is a single jump back, not a stepwise reverse.
                this.activity.progressTicks = 0;
                this.activity.onScroll(this.activity.progressTicks + 2, this.activity.progressTicks, 0, 0);
                this.activity.timer.cancel();
            }
        });
    }
}
