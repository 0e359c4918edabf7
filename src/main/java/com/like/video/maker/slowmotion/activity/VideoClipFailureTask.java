/*
 * Runs on the UI thread after a failed export. It hides the progress view and shows a Crop failed
 * toast, and unlike the success path it leaves the activity open.
 */
package com.like.video.maker.slowmotion.activity;

import com.spx.library.ToastExtKt;

final class VideoClipFailureTask implements Runnable {
    final VideoClipCallback owner;
    VideoClipFailureTask(VideoClipCallback owner) { this.owner = owner; }

    @Override
    public final void run() {
        VideoClipActivity.hideProgress(owner.activity);
        ToastExtKt.showToast(owner.activity, "Crop failed");
    }
}
