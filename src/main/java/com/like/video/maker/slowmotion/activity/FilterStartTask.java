/*
 * Runnable bound to the filter activity whose run method performs no work.
 */
package com.like.video.maker.slowmotion.activity;

class FilterStartTask implements Runnable {
    final FilterActivity activity;

    FilterStartTask(FilterActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Intentionally does nothing
    }
}
