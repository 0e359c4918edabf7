/*
 * Handles a click inside the audio-cut bottom panel. It hides the activity's three ad views, then
 * opens the trim dialog for the activity's currently selected music URI.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.panel.BottomPanel;

class AudioCutPanelListener implements BottomPanel.PanelListener {
    final AudioCutPanelTask owner;
    AudioCutPanelListener(AudioCutPanelTask owner) { this.owner = owner; }

    @Override
    public void onPanelClick(View view) {
        owner.activity.adContainer.setVisibility(View.INVISIBLE);
        owner.activity.bannerContainer.setVisibility(View.INVISIBLE);
        owner.activity.appNextBanner.setVisibility(View.INVISIBLE);

        owner.activity.showTrimDialog(view, owner.activity.selectedMusicUri);
    }
}
