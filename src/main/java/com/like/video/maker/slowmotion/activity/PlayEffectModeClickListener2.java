package com.like.video.maker.slowmotion.activity;

import android.view.View;

class PlayEffectModeClickListener2 implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    PlayEffectModeClickListener2(PlayEffectVideoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        // Reverses the effect view: main and bottom panels come back, menu and effect panels are
        // hidden.
        this.activity.menuPanel.setVisibility(View.GONE);
        this.activity.mainPanel.setVisibility(View.VISIBLE);
        this.activity.bottomPanel.setVisibility(View.VISIBLE);
        this.activity.effectPanel.setVisibility(View.GONE);
    }
}
