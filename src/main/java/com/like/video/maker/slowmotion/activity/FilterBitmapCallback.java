/*
 * Receives a bitmap and number pair and passes each non-null bitmap to FilterAddBitmapRunnable
 * through DelayedRunner, while list callbacks are ignored.
 */
package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;

import com.like.video.maker.slowmotion.listener.PairCallback;
import com.like.video.maker.slowmotion.utils.task.DelayedRunner;

import java.util.List;

class FilterBitmapCallback implements PairCallback<Bitmap, Integer> {

    final FilterActivity filterActivity;

    FilterBitmapCallback(FilterActivity filterActivity) {
        this.filterActivity = filterActivity;
    }

    @Override
    public void onPair(Bitmap bitmap, Integer num) {
        // A null bitmap is dropped silently, and the number is never read.
        if (bitmap != null) {
            // Hands the bitmap to FilterAddBitmapRunnable with no delay.
            DelayedRunner.execute("", new FilterAddBitmapRunnable(this, bitmap), 0L);
        }
    }

    /**
     * Empty, so only single pairs are handled.
     */
    @Override
    public void onPairList(List<Bitmap> list, List<Integer> list2) {
    }
}
