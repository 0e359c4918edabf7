package com.like.video.maker.slowmotion.activity;

/**
 * Passes the activity's progressPercent to the static progress screen.
 */
class ProgressUpdateTask implements Runnable {
    final FilterProgressTask host;

    ProgressUpdateTask(FilterProgressTask filterProgressTask) {
        this.host = filterProgressTask;
    }

    public void run() {
        ProgressShowActivity.updateProgress(this.host.activity.progressPercent);
    }
}
