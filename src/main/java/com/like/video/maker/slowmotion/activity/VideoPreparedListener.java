/*
 * Runs when VideoPlayActivity's video is prepared. It resets the elapsed time, shows the formatted
 * duration, switches the button to the pause icon, sizes the seek bar and starts progress updates.
 */
package com.like.video.maker.slowmotion.activity;

import android.media.MediaPlayer;
import android.util.Log;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.MyWorkAdapter;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayActivity activity;

    VideoPreparedListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.currentTimeText.setText("00:00");
        this.activity.totalTimeText.setText(MyWorkAdapter.formatDuration(this.activity.videoView.getDuration()));
        this.activity.playPauseButton.setImageResource(R.drawable.pause);
        // The seek bar's maximum is the duration in milliseconds, so playback positions in
        // milliseconds map onto it one to one.
        this.activity.seekBar.setMax(this.activity.videoView.getDuration());
        Log.e("progress -----> ", String.valueOf(this.activity.videoView.getDuration()));
        // This runs last, after the seek bar maximum is set, so the first progress update is
        // measured against the real duration.
        this.activity.scheduleProgressUpdate();
    }
}
