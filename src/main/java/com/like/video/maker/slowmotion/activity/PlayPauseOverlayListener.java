/*
 * Closes the audio-cut preview when its overlay is clicked. It pauses the player, shows the three
 * ad views that AudioCutPanelListener hid, and dismisses the activity's audioCutPanel.
 */
package com.like.video.maker.slowmotion.activity;

import android.media.MediaPlayer;
import android.view.View;

class PlayPauseOverlayListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;
    final MediaPlayer player;
    PlayPauseOverlayListener(PlayEffectVideoActivity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.pause();
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.bannerContainer.setVisibility(View.VISIBLE);
        activity.appNextBanner.setVisibility(View.VISIBLE);
        activity.audioCutPanel.dismiss();
    }
}
