/*
 * Handles a failed save on the FilterCallback's activity. It sets saveFailed, hides both progress
 * views, zeroes both counters and empties both index lists so a later attempt starts from nothing,
 * then shows a short toast. It must run on the UI thread.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;
import android.widget.Toast;

class FilterSaveFailedTask implements Runnable {
    final FilterCallback callback;

    FilterSaveFailedTask(FilterCallback filterCallback) {
        this.callback = filterCallback;
    }

    @Override
    public void run() {
        this.callback.activity.saveFailed = true;
        this.callback.activity.progressBar.setVisibility(View.GONE);
        this.callback.activity.progressLayout.setVisibility(View.GONE);
        this.callback.activity.appliedCount = 0;
        this.callback.activity.pendingCount = 0;
        this.callback.activity.frameIndices.clear();
        this.callback.activity.filterIndices.clear();
        Toast.makeText(this.callback.activity, "Failed to save Video", Toast.LENGTH_SHORT).show();
    }
}
