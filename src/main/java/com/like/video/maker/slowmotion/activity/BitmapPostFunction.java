/*
 * Kotlin two-argument lambda taking a path and a position: invoke casts them and posts a
 * ClipAddRunnable carrying both to the activity's main handler. It returns whether the handler
 * queued the post.
 */
package com.like.video.maker.slowmotion.activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BitmapPostFunction extends Lambda implements Function2 {
    final VideoClipActivity activity;

    BitmapPostFunction(VideoClipActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return postBitmap((String) o, ((Number) o1).intValue());
    }

    public final boolean postBitmap(String path, int position) {
        return this.activity.getMainHandler().post(new ClipAddRunnable(this, position, path));
    }
}
