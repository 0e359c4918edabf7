/*
 * Builds the audio-cut bottom panel on the activity's fragment manager and wires its clicks to
 * AudioCutPanelListener. It then shows the panel and stores it in the activity, where the success
 * and overlay handlers later dismiss it.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.panel.BottomPanel;

class AudioCutPanelTask implements Runnable {
    final PlayEffectVideoActivity activity;
    AudioCutPanelTask(PlayEffectVideoActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        BottomPanel bottomPanel = BottomPanel.newInstance(activity.getSupportFragmentManager());
        bottomPanel.setListener(new AudioCutPanelListener(this));
        bottomPanel.setLayout(R.layout.layout_audiocut);
        bottomPanel.show();
        activity.audioCutPanel = bottomPanel;
    }
}
