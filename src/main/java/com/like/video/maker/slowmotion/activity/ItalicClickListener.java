/*
 * Click handler for the italic style button. It clears the other style highlights, highlights
 * italic and sets textStyle to 4, which the typeface code maps to Typeface.ITALIC, then refreshes
 * the preview.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class ItalicClickListener implements View.OnClickListener {
    final SubtitleActivity activity;

    ItalicClickListener(SubtitleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.resetStyleBackgrounds();
        this.activity.italicButton.setBackgroundResource(R.drawable.selected_border2);
        this.activity.textStyle = 4;
        this.activity.refreshPreview();
    }
}
