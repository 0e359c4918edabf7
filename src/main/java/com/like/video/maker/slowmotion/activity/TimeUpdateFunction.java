/*
 * Kotlin one-argument lambda that turns its Number argument into a long, then passes it with the
 * bound activity to the static VideoEditorActivity.seekTo and returns Unit. Any other argument
 * type throws ClassCastException.
 */
package com.like.video.maker.slowmotion.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TimeUpdateFunction extends Lambda implements Function1 {
    final VideoEditorActivity activity;

    TimeUpdateFunction(VideoEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object var1) {
        this.seekTo(((Number) var1).longValue());
        return Unit.INSTANCE;
    }


    public final void seekTo(long startTime) {
        VideoEditorActivity.seekTo(this.activity, startTime);
    }
}
