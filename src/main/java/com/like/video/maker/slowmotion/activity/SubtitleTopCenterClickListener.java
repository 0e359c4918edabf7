/*
 * Click handler for the subtitle top-center position. It clears every position button's highlight
 * through resetPositionBackgrounds, gives the top-center button the selected border, and stores
 * horizontal 2 and vertical 1.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleTopCenterClickListener implements View.OnClickListener {
    final SubtitleActivity activity;

    SubtitleTopCenterClickListener(SubtitleActivity subtitleActivity) {
        this.activity = subtitleActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onClick:top center ");
        this.activity.resetPositionBackgrounds();
        this.activity.topCenterButton.setBackgroundResource(R.drawable.selected_border);
        this.activity.horizontalPosition = 2;
        this.activity.verticalPosition = 1;
    }
}
