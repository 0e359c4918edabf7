/*
 * Switches the arrange screen to crop mode: it clears isRegularMode, sets the adapter's static
 * scaleMode to "c" and redraws every item so each one picks up the mode.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.adapter.LyricalGalleryAdapter;

class CropClickListener implements View.OnClickListener {
    final Lyrical_Arrange_Image activity;

    CropClickListener(Lyrical_Arrange_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.app.isRegularMode=false;
        LyricalGalleryAdapter.scaleMode = "c";
        activity.adapter.notifyDataSetChanged();
    }
}
