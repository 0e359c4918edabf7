package com.like.video.maker.slowmotion.activity;

import android.util.Log;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.spx.library.ToastExtKt;

/**
 * Listener for the progress of the clip composition.
 */
public final class VideoComposeListener implements Mp4Composer.Listener {
    final VideoClipActivity activity;

    VideoComposeListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        Log.d(VideoClipActivity.Companion.getTag(), "onCompleted()");
        this.activity.runOnUiThread(new VideoCompleteRunnable(this));
    }

    @Override
    public void onProgress(double progress) {
        this.activity.runOnUiThread(new ComposeProgressRunnable(this, progress));
    }

    /**
     * Failure hides the progress and tells the user, as the clip screen's own failure does.
     */
    @Override
    public void onFailed(Exception exception) {
        Log.d(VideoClipActivity.Companion.getTag(), "onFailed()");
        this.activity.runOnUiThread(() -> {
            VideoClipActivity.finishClip(this.activity);
            ToastExtKt.showToast(this.activity, "Crop failed");
        });
    }
}
