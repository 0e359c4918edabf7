/*
 * Each tick of the preview timer moves to the UI thread. There it either advances
 * currentEffectIndex by seven or stops playback by setting the play icon and cancelling and
 * purging previewTimer. A null previewTimer makes the tick do nothing.
 */
package com.like.video.maker.slowmotion.activity;

import android.text.TextUtils;
import android.util.Log;

import com.like.video.maker.slowmotion.R;

import java.util.TimerTask;

/**
 * Timer task that advances the preview timeline while playing and stops it otherwise.
 */
class PlayScrollTimerTask extends TimerTask {
    final PlayEffectVideoActivity activity;

    PlayScrollTimerTask(PlayEffectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so the work is posted to the UI thread. previewTimer
        // is checked when the posted work runs.
        activity.runOnUiThread(() -> {
            if (activity.previewTimer != null) {
                if (activity.autoScroll) {
                    // Advances only while autoScroll is set and isAtEnd is false; every other state
                    // stops the preview.
                    if (!activity.isAtEnd) {
                        // Starting from index 0, the four calls report (2,0), (3,2), (5,3) and
                        // (6,5), and then the index moves to 7.
                        activity.onScrollPositionChanged(activity.currentEffectIndex + 2, activity.currentEffectIndex, 0, 0);
                        activity.onScrollPositionChanged(activity.currentEffectIndex + 3, activity.currentEffectIndex + 2, 0, 0);
                        activity.onScrollPositionChanged(activity.currentEffectIndex + 5, activity.currentEffectIndex + 3, 0, 0);
                        activity.onScrollPositionChanged(activity.currentEffectIndex + 6, activity.currentEffectIndex + 5, 0, 0);
                        activity.currentEffectIndex += 7;
                    } else {
                        Log.d("Thread", "start scroll init" + activity.currentEffectIndex);
                        // The index goes back to 0 so the next run starts at the first effect, and
                        // the call below reports (2,0).
                        activity.currentEffectIndex = 0;
                        activity.playPauseButton.setImageResource(R.drawable.play);
                        activity.previewTimer.cancel();
                        activity.previewTimer.purge();
                        // Music is paused only when trimmedMusicPath is set.
                        if (!TextUtils.isEmpty(activity.trimmedMusicPath)) {
                            activity.pauseMusic();
                        }
                        activity.onScrollPositionChanged(activity.currentEffectIndex + 2, activity.currentEffectIndex, 0, 0);
                    }
                } else {
                    // This stop path leaves currentEffectIndex where it was.
                    activity.playPauseButton.setImageResource(R.drawable.play);
                    activity.previewTimer.cancel();
                    activity.previewTimer.purge();
                    if (!TextUtils.isEmpty(activity.trimmedMusicPath)) {
                        activity.pauseMusic();
                    }
                }
            }
        });
    }
}
