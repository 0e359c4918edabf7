package com.like.video.maker.slowmotion.activity;

/**
 * Each run advances progressPercent by one and posts a UI update. Below 100 it reposts itself every
 * 500 ms, or every 100 ms once the process has finished. At 100 and finished, it clears the flag,
 * stops reposting, reports 100%, waits 400 ms, then does a final update. At 100 and not finished,
 * it stops with no update.
 */
class FilterProgressTask implements Runnable {
    final FilterActivity activity;

    FilterProgressTask(FilterActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.progressPercent == 100 && activity.processFinished) {
            activity.processFinished = false;
            activity.handler.removeCallbacks(activity.progressRunnable);
            ProgressShowActivity.updateProgress(100f);
            try {
                Thread.sleep(400L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (activity.progressPercent != 100) {
            if (activity.processFinished)
                activity.handler.postDelayed(this, 100L);
            else
                activity.handler.postDelayed(this, 500L);
        } else {
            return;
        }
        activity.runOnUiThread(new ProgressUpdateTask(this));
        activity.progressPercent++;
    }
}
