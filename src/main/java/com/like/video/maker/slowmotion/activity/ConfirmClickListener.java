package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.view.View;

import com.like.video.maker.slowmotion.utils.MyApplication;

/**
 * Closes the transition picker: stops the preview timer, records
 * MyApplication.selectedTransitionId at startIndex in selectedPositions (at every index with
 * option two, "apply to all"), then returns RESULT_OK to the caller.
 */
class ConfirmClickListener implements View.OnClickListener {
    final ChangeImageEffectActivity activity;

    ConfirmClickListener(ChangeImageEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.optionTwoSelected) {
            activity.timer.cancel();
            for (int i = 0; i < activity.app.getMediaItems().size(); i++) {
                MyApplication.selectedPositions.set(i, MyApplication.selectedTransitionId);
            }
        } else {
            activity.timer.cancel();
            MyApplication.selectedPositions.set(activity.startIndex, MyApplication.selectedTransitionId);
        }

        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }
}
