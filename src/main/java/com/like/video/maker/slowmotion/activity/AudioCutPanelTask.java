package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.panel.BottomPanel;

class AudioCutPanelTask implements Runnable {
    final PlayEffectVideoActivity activity;
    AudioCutPanelTask(PlayEffectVideoActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        PlayEffectVideoActivity playEffectVideoActivity = activity;
        BottomPanel bottomPanel = BottomPanel.newInstance(playEffectVideoActivity.getSupportFragmentManager());
        bottomPanel.setListener(new AudioCutPanelListener(this));
        bottomPanel.setLayout(R.layout.layout_audiocut);
        bottomPanel.show();
        // Kept on the activity so later clicks and the success callback can reach this panel.
        playEffectVideoActivity.audioCutPanel = bottomPanel;
    }
}
