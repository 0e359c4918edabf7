/*
 * Closes the image editor through closeEditor on each click. The listener keeps no state of its
 * own.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class ImageEditClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    ImageEditClickListener(ImageEditActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeEditor();
    }
}
