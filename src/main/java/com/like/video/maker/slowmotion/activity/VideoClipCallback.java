/*
 * Receives Mp4Composer events for a clip export and moves each one to the UI thread. Progress
 * updates the bar via VideoClipProgressTask, completion runs VideoClipSuccessTask, and failure
 * runs VideoClipFailureTask. Every event is also logged under the activity's tag, and failures are
 * logged with their exception.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.daasuu.mp4compose.composer.Mp4Composer;

public final class VideoClipCallback implements Mp4Composer.Listener {
    final VideoClipActivity activity;

    VideoClipCallback(VideoClipActivity owner) { this.activity = owner; }

    @Override
    public void onCompleted() {
        Log.d(VideoClipActivity.Companion.getTag(), "onCompleted()");
        activity.runOnUiThread(new VideoClipSuccessTask(this));
    }

    @Override
    public void onProgress(double progress) {
        Log.d(VideoClipActivity.Companion.getTag(), "onProgress = " + progress);
        activity.runOnUiThread(new VideoClipProgressTask(this, progress));
    }

    @Override
    public void onFailed(Exception exception) {
        Log.d(VideoClipActivity.Companion.getTag(), "clip onFailed", exception);
        activity.runOnUiThread(new VideoClipFailureTask(this));
    }
}
