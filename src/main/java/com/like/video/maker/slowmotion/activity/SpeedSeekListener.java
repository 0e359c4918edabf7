package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.widget.SeekBar;

class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpeedActivity activity;

    SpeedSeekListener(SpeedActivity speedActivity) {
        this.activity = speedActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // This is integer division, so progress 0 to 9 gives 0 and progress 25 gives 2.
        this.activity.speedValue = i / 10;
        // Duration in seconds is (items - 1) * speedValue. For example, 11 items at speed 2 gives
        // 20, shown as "00:20".
        int size = (int) (((float) (this.activity.timeline.getItems().size() - 1)) * this.activity.speedValue);
        this.activity.timeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(size / 60), Integer.valueOf(size % 60)}));
        this.activity.speedText.setText(this.activity.speedValue + " s");
        this.activity.seekBar.setProgress(this.activity.timeline.getItems().size() * this.activity.speedValue);
        Log.d("TAG", "onProgressChanged: " + this.activity.speedValue + "   " + this.activity.seekBar.getProgress() + "    " + this.activity.seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
