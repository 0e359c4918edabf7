package com.like.video.maker.slowmotion.activity;

/**
 * Each run advances lastPosition by one and posts a UI update. Below 100 it reposts itself every
 * 500 ms, or every 100 ms while paused. At 100 and paused, it clears the flag, stops scrolling,
 * reports 100%, waits 400 ms, then does a final update. At 100 and not paused, it stops with no
 * update.
 */
class FilterProgressTask implements Runnable {
    final FilterActivity activity;

    FilterProgressTask(FilterActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.lastPosition == 100 && activity.paused) {
            activity.paused = false;
            activity.handler.removeCallbacks(activity.scrollRunnable);
            ProgressShowActivity.updateProgress(100f);
            try {
                Thread.sleep(400L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (activity.lastPosition != 100) {
            if (activity.paused)
                activity.handler.postDelayed(this, 100L);
            else
                activity.handler.postDelayed(this, 500L);
        } else {
            return;
        }
        activity.runOnUiThread(new ProgressUpdateTask(this));
        activity.lastPosition++;
    }
}
