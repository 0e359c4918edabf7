/*
 * Click handler for the subtitle bottom-center position. It clears every position button's
 * highlight through resetPositionBackgrounds, gives the bottom-center button the selected border,
 * and stores horizontal 2 and vertical 3.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleBottomCenterClickListener implements View.OnClickListener {
    final SubtitleActivity activity;

    SubtitleBottomCenterClickListener(SubtitleActivity subtitleActivity) {
        this.activity = subtitleActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onClick:bottom center ");
        this.activity.resetPositionBackgrounds();
        this.activity.bottomCenterButton.setBackgroundResource(R.drawable.selected_border);
        this.activity.horizontalPosition = 2;
        this.activity.verticalPosition = 3;
    }
}
