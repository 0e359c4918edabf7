/*
 * Click handler that marks the top-right button as the chosen subtitle position, storing
 * horizontal code 3 and vertical code 1, while the center handler uses 2 and 2.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleTopRightClickListener implements View.OnClickListener {
    final SubtitleActivity subtitleActivity;
    SubtitleTopRightClickListener(SubtitleActivity activity) {
        this.subtitleActivity = activity;
    }
    @Override
    public void onClick(View v) {
        Log.d("TAG", "onClick:top right ");
        // The reset runs before the highlight, so an earlier selection loses its border.
        this.subtitleActivity.resetPositionBackgrounds();
        this.subtitleActivity.topRightButton.setBackgroundResource(R.drawable.selected_border);
        this.subtitleActivity.horizontalPosition = 3;
        this.subtitleActivity.verticalPosition = 1;
    }
}
