/*
 * Click handler for SubtitleActivity's gradient style button.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class GradientClickListener implements View.OnClickListener {
    final SubtitleActivity subtitleActivity;
    GradientClickListener(SubtitleActivity activity) {
        this.subtitleActivity = activity;
    }
    /**
     * Chooses the gradient text style (1) after clearing the other style borders, then redraws the
     * preview.
     */
    @Override
    public void onClick(View v) {
        // Clears every style border first, so only the gradient button keeps one.
        this.subtitleActivity.resetStyleBackgrounds();
        this.subtitleActivity.gradientButton.setBackgroundResource(R.drawable.selected_border2);
        // Style 1 is set before refreshPreview, so the redraw uses the new style.
        this.subtitleActivity.textStyle = 1;
        this.subtitleActivity.refreshPreview();
    }
}
