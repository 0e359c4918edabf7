package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.like.video.maker.slowmotion.utils.MediaUtils;

/**
 * Maps the seek bar to effectAlpha, shifted down by 200 (255 becomes 55), and reapplies it to the
 * effect image.
 */
class EffectIntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Lyrical_Edit activity;

    EffectIntensitySeekBarListener(Lyrical_Edit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.effectAlpha = progress - 200;
        // With no effect path, only effectAlpha changes. Otherwise the bitmap is reloaded from the
        // asset on every change instead of reusing the displayed one.
        if (activity.effectPath != null && !activity.effectPath.isEmpty()) {
            Bitmap bm = MediaUtils.loadAssetBitmap(activity, activity.effectPath);
            bm = activity.setBitmapAlpha(bm, (int) activity.effectAlpha);
            activity.effectImage.setImageBitmap(bm);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
