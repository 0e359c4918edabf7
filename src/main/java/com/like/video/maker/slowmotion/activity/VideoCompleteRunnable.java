/*
 * Runs after a clip composition completes. It ends the clip state, switches the player to the
 * composed output, restarts playback and hides the frame preview label.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

final class VideoCompleteRunnable implements Runnable {
    final VideoComposeListener listener;

    VideoCompleteRunnable(VideoComposeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        VideoClipActivity.finishClip(listener.activity);
        // setVideoPath comes before resetPlayer and start, so playback begins on the new output
        // file.
        listener.activity.setVideoPath(VideoClipActivity.Companion.getOutputPath());
        VideoClipActivity.resetPlayer(listener.activity);
        listener.activity.getVideoPlayer().start();
        listener.activity.findCachedViewById(R.id.tv_framepreviewmode).setVisibility(View.INVISIBLE);
    }
}
