/*
 * Copies the video's position in milliseconds into the time text and seek bar, then reposts itself
 * every 100 ms until its callbacks are removed from the handler.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.adapter.MyWorkAdapter;

class VideoProgressUpdater implements Runnable {
    final VideoPlayActivity activity;

    VideoProgressUpdater(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void run() {
        int currentPosition = this.activity.videoView.getCurrentPosition();
        this.activity.currentTimeText.setText(MyWorkAdapter.formatDuration(currentPosition));
        this.activity.seekBar.setProgress(currentPosition);
        this.activity.handler.postDelayed(this, 100L);
    }
}
