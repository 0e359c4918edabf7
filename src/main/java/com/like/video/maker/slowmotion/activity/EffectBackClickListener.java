/*
 * Back button of PlayEffectVideoActivity's effect mode. It refreshes the preview, clears
 * isPlayingPreview, hides the speed and effect panels, and shows the scroll, edit, image strip and
 * progress views again.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

/**
 * Returns from the speed and effect panels to the edit views and stops preview play.
 */
class EffectBackClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    EffectBackClickListener(PlayEffectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Refreshes the preview before the panels are swapped.
        activity.refreshPreview();
        // Cleared before the panels change and again at the end, so the flag is false once the
        // click returns.
        activity.isPlayingPreview = false;
        activity.speedLayout.setVisibility(View.GONE);

        activity.scrollView.setVisibility(View.VISIBLE);
        activity.editLayout.setVisibility(View.VISIBLE);
        activity.effectPanel.setVisibility(View.GONE);

        // The image strip and progress bar come back together with the edit views.
        activity.imageRecycler.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.VISIBLE);

        activity.isPlayingPreview = false;
    }
}
