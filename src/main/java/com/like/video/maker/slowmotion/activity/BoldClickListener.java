/*
 * Click handler for the bold style button. It clears the other style highlights, marks bold as
 * chosen, sets the activity's textStyle to 2 and redraws the preview with it.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class BoldClickListener implements View.OnClickListener {
    final SubtitleActivity activity;

    BoldClickListener(SubtitleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.resetStyleBackgrounds();
        this.activity.boldButton.setBackgroundResource(R.drawable.selected_border2);
        this.activity.textStyle = 2;
        this.activity.refreshPreview();
    }
}
