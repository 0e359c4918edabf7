/*
 * Returns the effect preview screen to its effect-choosing state. It stops both timers, reattaches
 * the effect and thumbnail adapters, and shows only the effect panel.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class PlayEffectResetClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    PlayEffectResetClickListener(PlayEffectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedImageIndex = 0;
        if (activity.playTimer != null) {
            // playTimer is cancelled and purged, while previewTimer is only cancelled.
            activity.playTimer.cancel();
            activity.playTimer.purge();
        }

        if (activity.previewTimer != null) {
            activity.previewTimer.cancel();
        }
        activity.effectList.setAdapter(activity.effectTimeline);
        // The cache sizes match the item counts, so every row can stay cached: effects by
        // transitions and thumbnails by selected images.
        activity.effectList.setItemViewCacheSize(activity.transitions.size());

        activity.imageList.setAdapter(activity.thumbnailAdapter);
        activity.imageList.setItemViewCacheSize(activity.app.getSelectedImages().size());
        activity.editLayout.setVisibility(View.GONE);
        activity.effectPanel.setVisibility(View.VISIBLE);
        activity.imageRecycler.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
