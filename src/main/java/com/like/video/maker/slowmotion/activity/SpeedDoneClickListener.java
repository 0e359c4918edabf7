/*
 * Stores the chosen speed as the app-wide scale before returning RESULT_OK, so the scale is
 * already saved when the caller handles the result.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.view.View;

class SpeedDoneClickListener implements View.OnClickListener {
    final SpeedActivity activity;

    SpeedDoneClickListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.app.setScale(activity.speed);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }
}
