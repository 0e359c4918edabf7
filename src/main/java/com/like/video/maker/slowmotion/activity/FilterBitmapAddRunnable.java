/*
 * Adds one bitmap to the filter activity's frame list and to its frame adapter when run;
 * FilterResultListener queues one of these for each non-null bitmap it receives.
 */
package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;

class FilterBitmapAddRunnable implements Runnable {
    final FilterResultListener listener;
    final Bitmap bitmap;

    FilterBitmapAddRunnable(FilterResultListener filterResultListener, Bitmap bitmap) {
        this.listener = filterResultListener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.listener.activity.frameBitmaps.add(this.bitmap);
        this.listener.activity.frameAdapter.addBitmap(this.bitmap);
    }
}
