/*
 * Click handler for the subtitle right-bottom position. It clears every position button's
 * highlight through resetPositionBackgrounds, gives the right-bottom button the selected border,
 * and stores horizontal 3 and vertical 3.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleRightBottomClickListener implements View.OnClickListener {
    final SubtitleActivity activity;

    SubtitleRightBottomClickListener(SubtitleActivity subtitleActivity) {
        this.activity = subtitleActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onClick:right bottom");
        this.activity.resetPositionBackgrounds();
        this.activity.rightBottomButton.setBackgroundResource(R.drawable.selected_border);
        this.activity.horizontalPosition = 3;
        this.activity.verticalPosition = 3;
    }
}
