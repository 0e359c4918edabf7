/*
 * Back button handler for the image picker. When the screen was opened from preview, it finishes
 * with RESULT_CANCELED; otherwise it takes the activity's normal back-press path.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainBackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onClick: " + this.activity.fromPreview);
        if (!this.activity.fromPreview) {
            this.activity.onBackPressed();
            return;
        }
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
