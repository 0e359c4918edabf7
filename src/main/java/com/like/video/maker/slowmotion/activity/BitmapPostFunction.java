package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import h.c.a.b_2;
import h.c.b.g_2;

/**
 * Adapts a two-argument callback of (String, Number) to postBitmap. Arguments of any other type
 * throw ClassCastException.
 */
final class BitmapPostFunction extends g_2 implements b_2 {
    final VideoEditorActivity activity;

    BitmapPostFunction(VideoEditorActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object a(Object var1, Object var2) {
        return this.postBitmap((String)var1, ((Number)var2).intValue()) ? Boolean.valueOf(true) : Boolean.valueOf(false);
    }


    public final boolean postBitmap(String bitmap, final int index) {
        Log.d("VideoEditActivity", "[" + index + "]bitmap:" + bitmap);
        // Returns View.post's result, which is false if the update could not be queued.
        return activity.getThumbnailListView().post((Runnable)(new AdapterItemUpdater(this, index, bitmap)));
    }
}
