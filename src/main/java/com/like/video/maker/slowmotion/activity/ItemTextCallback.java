/*
 * Kotlin Function2 adapter: for each generated thumbnail it logs the path and index and posts an
 * AdapterItemUpdater to VideoEditorActivity's thumbnail list. View.post runs the adapter update on
 * the UI thread.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a two-argument callback of (String, Number) to postBitmap. Arguments of any other type
 * throw ClassCastException.
 */
final class ItemTextCallback extends Lambda implements Function2 {
    final VideoEditorActivity host;

    ItemTextCallback(VideoEditorActivity activity) {
        // 2 is the arity that Lambda reports for this two-argument function.
        super(2);
        this.host = activity;
    }

    @Override
    public Object invoke(Object var1, Object var2) {
        // The boolean from postBitmap is boxed, so callers get a Boolean back.
        return this.postBitmap((String)var1, ((Number)var2).intValue());
    }


    public final boolean postBitmap(String path, final int index) {
        Log.d("VideoEditActivity", "[" + index + "]bitmap:" + path);
        // Returns View.post's result, which is false if the update could not be queued.
        return host.getThumbnailListView().post(new AdapterItemUpdater(this, index, path));
    }
}
