package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.adapter.MyWorkAdapter;

class VideoProgressUpdater implements Runnable {
    final VideoPlayActivity activity;

    VideoProgressUpdater(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void run() {
        // The position is in milliseconds, matching the seek bar's progress units.
        long currentPosition = (long) this.activity.videoView.getCurrentPosition();
        this.activity.currentTimeText.setText(MyWorkAdapter.formatDuration((int) currentPosition));
        this.activity.seekBar.setProgress((int) currentPosition);
        // Reschedules itself every 100 ms until it is removed from the handler.
        this.activity.handler.postDelayed(this, (long) 100);
    }
}
