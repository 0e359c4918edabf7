/*
 * Shows the length of the selected seek-bar range as mm:ss each time the range changes.
 */
package com.like.video.maker.slowmotion.activity;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

import java.util.concurrent.TimeUnit;

class PlayEffectRangeTimeListener implements OnRangeSeekbarChangeListener {
    final PlayEffectVideoActivity activity;
    PlayEffectRangeTimeListener(PlayEffectVideoActivity activity) { this.activity = activity; }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        long selectedDurationMillis = (Long) maxValue - (Long) minValue;
        // Minutes and seconds each wrap at 60, so hours are dropped and fractions truncate. For
        // example, 3,725,000 ms (1 h 2 min 5 s) shows as 02:05. The casts need Long values.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(selectedDurationMillis) % TimeUnit.HOURS.toMinutes(1);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(selectedDurationMillis) % TimeUnit.MINUTES.toSeconds(1);
        String time = String.format("%02d:%02d", minutes, seconds);
        activity.selectedTimeText.setText("" + time);
    }
}
