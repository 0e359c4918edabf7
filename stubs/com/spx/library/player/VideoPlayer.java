// Stand-in for com.spx.library.player.VideoPlayer (shaopx VideoClipEditViewTest library): plays a file in a
// VideoView; the speed goes to its MediaPlayer while playing.
package com.spx.library.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.VideoView;

public class VideoPlayer implements MediaPlayer.OnPreparedListener {
    private final VideoView view;
    private MediaPlayer mediaPlayer;
    private float speed = 1f;

    public VideoPlayer(VideoView view) {
        this.view = view;
        view.setOnPreparedListener(this);
    }

    public void setupPlayer(String path) {
        mediaPlayer = null;
        view.setVideoPath(path);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;
    }

    public void start() {
        view.start();
        setPlaySpeed(speed);
    }

    public void pausePlayer() {
        view.pause();
    }

    public boolean isPlaying() {
        return view.isPlaying();
    }

    public void seekToPosition(long ms) {
        view.seekTo((int) ms);
    }

    public long getPlayerCurrentPosition() {
        return view.getCurrentPosition();
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
        // a paused MediaPlayer given a speed would start playing behind the view's back
        if (mediaPlayer != null && view.isPlaying()) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }
}
