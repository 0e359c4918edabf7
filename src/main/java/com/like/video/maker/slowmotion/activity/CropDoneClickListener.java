/*
 * Finishes the crop screen with RESULT_OK, but only while isImageEdited is false. When it is true,
 * a click does nothing.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    CropDoneClickListener(ImageCropActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isImageEdited) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
