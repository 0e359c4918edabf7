/*
 * Click handler that marks the center button as the chosen subtitle position and stores 2 as both
 * the horizontal and vertical position codes.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleCenterClickListener implements View.OnClickListener {
    final SubtitleActivity subtitleActivity;
    SubtitleCenterClickListener(SubtitleActivity activity) {
        this.subtitleActivity = activity;
    }
    @Override
    public void onClick(View v) {
        Log.d("TAG", "onClick:center ");
        // Clears the position buttons' borders first, so only this one keeps the highlight.
        this.subtitleActivity.resetPositionBackgrounds();
        this.subtitleActivity.centerButton.setBackgroundResource(R.drawable.selected_border);
        this.subtitleActivity.horizontalPosition = 2;
        this.subtitleActivity.verticalPosition = 2;
    }
}
