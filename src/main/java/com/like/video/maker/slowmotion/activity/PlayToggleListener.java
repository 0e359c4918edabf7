/*
 * Toggles playback of the selected range in the trim preview and switches the range button between
 * its play and pause icons.
 */
package com.like.video.maker.slowmotion.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class PlayToggleListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;
    final MediaPlayer player;
    PlayToggleListener(PlayEffectVideoActivity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onClick(View v) {

        Long startValue = (Long) activity.rangeSeekBar.getSelectedMinValue();
        int startTime = startValue.intValue();

        // Every click seeks to the range start first, so resuming always restarts from the
        // selected minimum. The millisecond Long is narrowed to int for seekTo.
        player.seekTo(startTime);

        if (player.isPlaying()) {
            player.pause();
            activity.rangePlayButton.setImageResource(R.drawable.play);
        } else {
            player.start();
            activity.rangePlayButton.setImageResource(R.drawable.pause);
        }

    }
}
