/*
 * Closes the crop screen and reports RESULT_CANCELED to the screen that opened it.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    CropCancelClickListener(ImageCropActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
