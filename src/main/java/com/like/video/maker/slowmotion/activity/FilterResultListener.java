/*
 * Receives bitmap results for the filter activity and passes each non-null bitmap to DelayedRunner
 * with a zero delay, wrapped in a FilterBitmapAddRunnable that appends it to the frames. A null
 * bitmap is dropped, the integer is ignored and the list callback does nothing.
 */
package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;

import com.like.video.maker.slowmotion.listener.PairCallback;
import com.like.video.maker.slowmotion.utils.task.DelayedRunner;

import java.util.List;

class FilterResultListener implements PairCallback<Bitmap, Integer> {
    final FilterActivity activity;

    FilterResultListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public void onPair(Bitmap bitmap, Integer num) {
        if (bitmap != null) {
            DelayedRunner.execute("", new FilterBitmapAddRunnable(this, bitmap), 0L);
        }
    }

    @Override
    public void onPairList(List<Bitmap> list, List<Integer> list2) {
    }
}
