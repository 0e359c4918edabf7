/*
 * Runs on the UI thread after a completed export. It hides the progress view, shows a toast naming
 * the companion's output path, then finishes the activity.
 */
package com.like.video.maker.slowmotion.activity;

import com.spx.library.ToastExtKt;

final class VideoClipSuccessTask implements Runnable {
    final VideoClipCallback owner;
    VideoClipSuccessTask(VideoClipCallback owner) { this.owner = owner; }

    @Override
    public final void run() {
        VideoClipActivity.hideProgress(owner.activity);
        ToastExtKt.showToast(owner.activity, "Cropped successfully! The new file is already stored in:" + VideoClipActivity.Companion.getOutputPath());
        owner.activity.finish();
    }
}
