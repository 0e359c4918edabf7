package com.like.video.maker.slowmotion.activity;

import android.view.View;
import android.widget.TextView;

import com.like.video.maker.slowmotion.R;
import com.spx.library.player.VideoPlayer;

/**
 * UI-thread completion step for composing a clip.
 */
final class VideoCompleteRunnable implements Runnable {
    final VideoComposeListener listener;

    VideoCompleteRunnable(VideoComposeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The clip is finished first, then the player is pointed at the output and reset before
        // starting.
        VideoClipActivity.finishClip(listener.activity);
        listener.activity.setVideoPath(VideoClipActivity.Companion.getOutputPath());
        VideoClipActivity.resetPlayer(listener.activity);
        VideoPlayer player = listener.activity.getVideoPlayer();
        player.start();
        TextView tv_framepreviewmode = (TextView) listener.activity.findCachedViewById(R.id.tv_framepreviewmode);
        // INVISIBLE keeps the label's layout space.
        tv_framepreviewmode.setVisibility(View.INVISIBLE);
    }
}
