package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.daasuu.mp4compose.a.i_2;

/**
 * Callbacks can arrive off the main thread, so each one posts its view work through runOnUiThread.
 */
public final class VideoClipCallback implements i_2.a_2 {
    final VideoClipActivity activity;

    VideoClipCallback(VideoClipActivity owner) { this.activity = owner; }

    @Override
    public void a() {
        Log.d(VideoClipActivity.Companion.getTag(), "onCompleted()");
        activity.runOnUiThread(new VideoClipSuccessTask(this));
    }

    @Override
    public void a(double progress) {
        Log.d(VideoClipActivity.Companion.getTag(), "onProgress = " + progress);
        activity.runOnUiThread(new VideoClipProgressTask(this, progress));
    }

    @Override
    public void a(Exception exception) {
        Log.d(VideoClipActivity.Companion.getTag(), "clip onFailed", exception);
        activity.runOnUiThread(new VideoClipFailureTask(this));
    }
}
