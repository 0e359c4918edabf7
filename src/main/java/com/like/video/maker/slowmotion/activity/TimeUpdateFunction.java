package com.like.video.maker.slowmotion.activity;

import h.c.a.a_2;
import h.c.b.g_2;
import h.j_2;

/**
 * Takes one numeric argument, converts it to a long time and passes it to
 * VideoEditorActivity.seekTo.
 */
final class TimeUpdateFunction extends g_2 implements a_2 {
    final VideoEditorActivity activity;

    TimeUpdateFunction(VideoEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object a(Object var1) {
        this.seekTo(((Number) var1).longValue());
        return j_2.a;
    }


    public final void seekTo(long startTime) {
        VideoEditorActivity.seekTo(this.activity, startTime);
    }
}
