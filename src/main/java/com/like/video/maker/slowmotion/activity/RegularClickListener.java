/*
 * Counterpart of the crop button: sets isRegularMode, sets the adapter's static scaleMode to "r"
 * and redraws all items so each one picks up the mode.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.adapter.LyricalGalleryAdapter;

class RegularClickListener implements View.OnClickListener {
    final Lyrical_Arrange_Image activity;

    RegularClickListener(Lyrical_Arrange_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.app.isRegularMode=true;
        LyricalGalleryAdapter.scaleMode = "r";
        activity.adapter.notifyDataSetChanged();
    }
}
