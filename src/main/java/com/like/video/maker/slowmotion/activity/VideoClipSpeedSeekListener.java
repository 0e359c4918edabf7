/*
 * Maps the speed seek bar position to a playback speed around a pivot read from the shared IntRef.
 * It applies that speed through applySpeed only on Android M and later; on older versions the
 * speed is only logged.
 */
package com.like.video.maker.slowmotion.activity;

import android.os.Build;
import android.util.Log;
import android.widget.SeekBar;

import kotlin.jvm.internal.Ref;

public final class VideoClipSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoClipActivity activity;
    final Ref.IntRef config;

    VideoClipSpeedSeekListener(VideoClipActivity activity, Ref.IntRef config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int pivot = config.element;
        // Above the pivot, speed rises linearly by 1 per pivot step; at or below it, speed runs
        // from 0.01 to 1.01. For example, with pivot 50: 0 gives 0.01, 25 gives 0.51, 50 gives
        // 1.01, 75 gives 1.5 and 100 gives 2.0.
        float speed = progress > pivot
                ? ((progress - pivot) * 1.0f / pivot) + 1.0f
                : (progress * 1.0f / pivot) + 0.01f;
        Log.d(VideoClipActivity.Companion.getTag(), "onProgressChanged  progress:" + progress + ", speed:" + speed);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            VideoClipActivity.applySpeed(activity, speed);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
