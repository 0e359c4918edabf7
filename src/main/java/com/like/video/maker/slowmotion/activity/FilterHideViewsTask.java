/*
 * Hides the progress bar and progress overlay of the FilterCallback's activity; because it changes
 * views, it must run on that activity's UI thread.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class FilterHideViewsTask implements Runnable {
    final FilterCallback callback;

    FilterHideViewsTask(FilterCallback filterCallback) {
        this.callback = filterCallback;
    }

    @Override
    public void run() {
        this.callback.activity.progressBar.setVisibility(View.GONE);
        this.callback.activity.progressLayout.setVisibility(View.GONE);
    }
}
