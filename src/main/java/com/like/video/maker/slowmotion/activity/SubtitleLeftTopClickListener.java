/*
 * Click handler for the subtitle left-top position. It clears every position button's highlight
 * through resetPositionBackgrounds, gives the left-top button the selected border, and stores
 * horizontal 1 and vertical 1.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleLeftTopClickListener implements View.OnClickListener {
    final SubtitleActivity activity;

    SubtitleLeftTopClickListener(SubtitleActivity subtitleActivity) {
        this.activity = subtitleActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onClick:left top ");
        this.activity.resetPositionBackgrounds();
        this.activity.leftTopButton.setBackgroundResource(R.drawable.selected_border);
        this.activity.horizontalPosition = 1;
        this.activity.verticalPosition = 1;
    }
}
