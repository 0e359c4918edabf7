/*
 * When playback ends, resets the player UI to its start (play icon, 00:00 time, zero seek bar) and
 * removes pending progressUpdater runs so the seek bar stops moving.
 */
package com.like.video.maker.slowmotion.activity;

import android.media.MediaPlayer;

import com.like.video.maker.slowmotion.R;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayActivity activity;

    VideoCompletionListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.playPauseButton.setImageResource(R.drawable.play);
        this.activity.currentTimeText.setText("00:00");
        this.activity.seekBar.setProgress(0);
        this.activity.handler.removeCallbacks(this.activity.progressUpdater);
    }
}
