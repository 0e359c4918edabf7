package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.ext.ExportConfig;
import com.spx.library.ToastExtKt;

/**
 * Validates the selected range before starting the clip, and shows a toast otherwise.
 */
final class CropClickListener2 implements View.OnClickListener {
    final VideoClipActivity activity;

    CropClickListener2(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.d(
            VideoClipActivity.Companion.getTag(),
            "startMillSec:" + activity.getStartMillSec() + ",  endMillSec:" + activity.getEndMillSec() + ",  mediaDuration:" + activity.getMediaDuration()
        );
        // All must hold: duration > 0, 0 <= start, end <= duration, and the length end - start
        // lies within [min, max]. For example, start 2000 and end 9000 give a 7000 ms clip.
        if (!(activity.getMediaDuration() > 0L && activity.getEndMillSec() <= activity.getMediaDuration() && activity.getStartMillSec() >= 0L && activity.getEndMillSec() <= activity.getStartMillSec() + ExportConfig.Companion.getMaxDuration() && activity.getEndMillSec() >= activity.getStartMillSec() + ExportConfig.Companion.getMinDuration())) {
            ToastExtKt.showToast(activity, "The crop selection time period is incorrect");
        } else {
            VideoClipActivity.startClip(activity);
        }
    }
}
