package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.daasuu.mp4compose.a.i_2;

/**
 * Listener for the progress of the clip composition.
 */
public final class VideoComposeListener implements i_2.a_2 {
    final VideoClipActivity activity;

    VideoComposeListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d(VideoClipActivity.Companion.getTag(), "onCompleted()");
        this.activity.runOnUiThread(new VideoCompleteRunnable(this));
    }

    @Override
    public void a(double progress) {
        this.activity.runOnUiThread(new ProgressUpdateRunnable2(this, progress));
    }

    /**
     * Failure is only logged; no UI is updated here.
     */
    @Override
    public void a(Exception exception) {
        Log.d(VideoClipActivity.Companion.getTag(), "onFailed()");
    }
}
