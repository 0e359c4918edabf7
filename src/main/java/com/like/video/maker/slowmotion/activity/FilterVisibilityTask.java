/*
 * Runnable that makes the progress bar and progress layout visible on the activity reached through
 * the ProcessVideoTask it was built with.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class FilterVisibilityTask implements Runnable {
    final FilterActivity.ProcessVideoTask holder;

    FilterVisibilityTask(FilterActivity.ProcessVideoTask holder) {
        this.holder = holder;
    }

    public void run() {
        holder.outer.progressBar.setVisibility(View.VISIBLE);
        holder.outer.progressLayout.setVisibility(View.VISIBLE);
    }
}
