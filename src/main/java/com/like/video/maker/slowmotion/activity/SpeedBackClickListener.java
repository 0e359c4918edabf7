/*
 * Leaves the speed screen with RESULT_CANCELED and writes nothing to the app, so the previous
 * scale stays in place.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.view.View;

class SpeedBackClickListener implements View.OnClickListener {
    final SpeedActivity activity;

    SpeedBackClickListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
