/*
 * Done button of PlayEffectVideoActivity, whose action depends on which panels are visible. With
 * the effect, frame and speed panels all hidden, it starts an export. Otherwise it acts as a back
 * button: it refreshes the preview, swaps the panels for the main views, resets the play icon and
 * cancels both preview timers. isPlayingPreview is cleared in both cases.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

/**
 * Runs the export task, or closes the open panel and stops the preview timers.
 */
class PlayEffectDoneClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    PlayEffectDoneClickListener(PlayEffectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first, so preview play counts as stopped before either export or panel close
        // begins.
        activity.isPlayingPreview = false;
        // Export runs only when all three panels are hidden; if even one of them, say the speed
        // panel, is visible, the tap closes panels instead.
        if (activity.effectPanel.getVisibility() != View.VISIBLE
            && activity.frameLayout.getVisibility() != View.VISIBLE
            && activity.speedLayout.getVisibility() != View.VISIBLE
        ) {
            try {
                // Inner AsyncTask, bound to this activity instance.
                activity.new ExportVideoTask().execute();
            } catch (Exception e) {
                // A failure to start the export is only logged, and the screen stays as it was.
                e.printStackTrace();
            }
        } else {
            activity.refreshPreview();
            activity.frameLayout.setVisibility(View.GONE);
            activity.effectPanel.setVisibility(View.GONE);
            activity.speedLayout.setVisibility(View.GONE);

            activity.scrollView.setVisibility(View.VISIBLE);
            activity.editLayout.setVisibility(View.VISIBLE);
            activity.imageRecycler.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.VISIBLE);

            // The play icon is restored because both timers stop below.
            activity.playPauseButton.setImageResource(R.drawable.play);

            // The null checks cover timers that were never created.
            if (activity.playTimer != null) {
                activity.playTimer.cancel();
                activity.playTimer.purge();

            }

            // Both timers are stopped, so the play icon set above matches the playback state.
            if (activity.previewTimer != null) {
                activity.previewTimer.cancel();
                activity.previewTimer.purge();
            }
        }
    }
}
