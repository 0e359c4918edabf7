/*
 * Timer task that advances the effect preview, running each tick on the UI thread. While
 * autoScroll is on and the end has not been reached, each tick fires four scroll-position changes
 * and steps currentEffectIndex by 7. At the end it rewinds the index to 0, stops the play timer
 * and clears isPlaying. It also pauses music when a trimmed track path is set, and reports a
 * scroll back to the start.
 */
package com.like.video.maker.slowmotion.activity;

import android.text.TextUtils;
import android.util.Log;

import com.like.video.maker.slowmotion.R;

import java.util.TimerTask;

class PlayEffectScrollTask extends TimerTask {
    final PlayEffectVideoActivity activity;
    PlayEffectScrollTask(PlayEffectVideoActivity activity) { this.activity = activity; }
    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            // When autoScroll is false, the first tick stops playback, cancels the timer and pauses
            // any music.
            if (!activity.autoScroll) {
                activity.playPauseButton.setImageResource(R.drawable.play);
                // purge drops the cancelled task from the timer's queue; the timer cannot be
                // scheduled again after cancel.
                activity.playTimer.cancel();
                activity.playTimer.purge();
                activity.isPlaying = false;
                if (!TextUtils.isEmpty(activity.trimmedMusicPath)) {
                    activity.pauseMusic();
                }
            } else if (activity.autoScroll && !activity.isAtEnd) {
                // The four calls pass new/old position pairs of index+2/index, +3/+2, +5/+3 and
                // +6/+5. From index 0 that is 2/0, 3/2, 5/3 and 6/5, and the next tick starts from
                // 7.
                activity.onScrollPositionChanged(activity.currentEffectIndex + 2,
                        activity.currentEffectIndex, 0, 0);
                activity.onScrollPositionChanged(activity.currentEffectIndex + 3,
                        activity.currentEffectIndex + 2, 0, 0);
                activity.onScrollPositionChanged(activity.currentEffectIndex + 5,
                        activity.currentEffectIndex + 3, 0, 0);
                activity.onScrollPositionChanged(activity.currentEffectIndex + 6,
                        activity.currentEffectIndex + 5, 0, 0);
                activity.currentEffectIndex += 7;
            } else {
                Log.d("Thread", "start scroll init" + activity.currentEffectIndex);
                // The index is rewound before the last call, so that call reports position 2 from
                // 0, the same first step a fresh run makes.
                activity.currentEffectIndex = 0;
                activity.playPauseButton.setImageResource(R.drawable.play);
                activity.playTimer.cancel();
                activity.playTimer.purge();
                activity.isPlaying = false;
                if (!TextUtils.isEmpty(activity.trimmedMusicPath)) {
                    activity.pauseMusic();
                }
                activity.onScrollPositionChanged(activity.currentEffectIndex + 2,
                        activity.currentEffectIndex, 0, 0);
            }
        });
    }
}
