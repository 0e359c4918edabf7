/*
 * Runnable that smoothly scrolls the given activity's filter grid to a fixed position when it
 * runs.
 */
package com.like.video.maker.slowmotion.activity;

final class FilterScrollRunnable implements Runnable {
    final FilterActivity filterActivity;
    /**
     * Adapter position captured at construction.
     */
    final int position;
    FilterScrollRunnable(FilterActivity activity, int position) {
        this.filterActivity = activity;
        this.position = position;
    }
    @Override
    public void run() {
        this.filterActivity.filterGrid.smoothScrollToPosition(this.position);
    }
}
