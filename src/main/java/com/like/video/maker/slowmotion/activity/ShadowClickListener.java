/*
 * Click handler for the shadow style button. It clears the other highlights and gives this button
 * the border1 variant, then sets textStyle to 3, which adds a red shadow when drawing, and
 * refreshes the preview.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class ShadowClickListener implements View.OnClickListener {
    final SubtitleActivity activity;

    ShadowClickListener(SubtitleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.resetStyleBackgrounds();
        this.activity.shadowButton.setBackgroundResource(R.drawable.selected_border1);
        this.activity.textStyle = 3;
        this.activity.refreshPreview();
    }
}
