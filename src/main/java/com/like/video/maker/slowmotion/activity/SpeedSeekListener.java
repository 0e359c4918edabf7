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
        // This is integer division, so progress 25 gives 2; the bar's minimum of 10 keeps it at
        // 1 s or more.
        this.activity.speed = i / 10;
        // Duration in seconds is (items - 1) * speed. For example, 11 items at speed 2 gives
        // 20, shown as "00:20".
        int size = (int) (((float) (this.activity.app.getSelectedImages().size() - 1)) * this.activity.speed);
        this.activity.totalText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(size / 60), Integer.valueOf(size % 60)}));
        this.activity.photoText.setText(this.activity.speed + " s");
        this.activity.totalSeekBar.setProgress(this.activity.app.getSelectedImages().size() * this.activity.speed);
        Log.d("TAG", "onProgressChanged: " + this.activity.speed + "   " + this.activity.totalSeekBar.getProgress() + "    " + this.activity.totalSeekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
