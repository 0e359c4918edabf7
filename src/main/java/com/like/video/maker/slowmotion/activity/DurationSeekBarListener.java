/*
 * Mirrors the duration seek bar into durationText as seconds, so progress 5 shows "5s"; the touch
 * start and stop callbacks do nothing.
 */
package com.like.video.maker.slowmotion.activity;

import android.widget.SeekBar;

class DurationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ChangeImageEffectActivity activity;

    DurationSeekBarListener(ChangeImageEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user and programmatic changes, because fromUser is not checked.
        activity.binding.durationText.setText(progress + "s");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
