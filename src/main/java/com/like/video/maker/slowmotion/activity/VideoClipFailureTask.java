package com.like.video.maker.slowmotion.activity;

import com.spx.library.h_2;

final class VideoClipFailureTask implements Runnable {
    final VideoClipCallback owner;
    VideoClipFailureTask(VideoClipCallback owner) { this.owner = owner; }

    @Override
    public final void run() {
        // Hides progress but keeps the activity open, unlike the success path.
        VideoClipActivity.hideProgress(owner.activity);
        h_2.a(owner.activity, "Crop failed");
    }
}
