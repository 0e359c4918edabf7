/*
 * Finishes a successful trim on the UI thread, and only while the activity is neither finishing
 * nor destroyed. It closes the prepare dialog and stores trimmedMusicPath as the app's music path.
 * It then closes the audio-cut panel, shows the ad views again and calls onMusicApplied.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class PlayEffectSuccessTask implements Runnable {
    final PlayEffectProcessCallback owner;
    PlayEffectSuccessTask(PlayEffectProcessCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.trimDialog != null &&
                !owner.activity.isFinishing() &&
                !owner.activity.isDestroyed()) {
            owner.activity.trimDialog.dismiss();
            owner.activity.app.setMusicPath(owner.activity.trimmedMusicPath);
            try {
                // The panel dismissal sits in its own try, so an exception there still lets the
                // ads reappear and the music be applied.
                if (owner.activity.audioCutPanel != null &&
                        !owner.activity.isFinishing()) {
                    owner.activity.audioCutPanel.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.activity.adContainer.setVisibility(View.VISIBLE);
            owner.activity.bannerContainer.setVisibility(View.VISIBLE);
            owner.activity.appNextBanner.setVisibility(View.VISIBLE);
            owner.activity.onMusicApplied();
        }
    }
}
