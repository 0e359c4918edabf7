/*
 * Adds one bitmap to the filter activity's frame list, then inserts it into the frame adapter at
 * the list's new last index. This keeps list and adapter positions in step: a list that held 4
 * frames gets the bitmap at index 4.
 */
package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;

class FilterAddBitmapRunnable implements Runnable {
    final FilterBitmapCallback owner;
    final Bitmap bitmap;

    FilterAddBitmapRunnable(FilterBitmapCallback filterBitmapCallback, Bitmap bitmap) {
        this.owner = filterBitmapCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.owner.filterActivity.frameBitmaps.add(this.bitmap);
        this.owner.filterActivity.frameAdapter.addFrameAt(this.bitmap, this.owner.filterActivity.frameBitmaps.size() - 1);
    }
}
