/*
 * Runnable that makes the filter activity's progress bar and its surrounding layout visible, for
 * posting to the UI thread.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class FilterControlsShowTask implements Runnable {
    final FilterActivity activity;

    FilterControlsShowTask(FilterActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.progressLayout.setVisibility(View.VISIBLE);
    }
}
