package com.like.video.maker.slowmotion.activity;

import android.view.View;

class PlayEffectResultsClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    PlayEffectResultsClickListener(PlayEffectVideoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        // Shows only the effect panel and reattaches its adapter; the other three panels are
        // hidden.
        this.activity.effectRecyclerView.setAdapter(this.activity.effectAdapter);
        this.activity.menuPanel.setVisibility(View.GONE);
        this.activity.mainPanel.setVisibility(View.GONE);
        this.activity.bottomPanel.setVisibility(View.GONE);
        this.activity.effectPanel.setVisibility(View.VISIBLE);
    }
}
