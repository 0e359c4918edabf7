/*
 * Selects the left-bottom subtitle position. It clears the highlights on the other position
 * buttons, borders this one, and stores horizontalPosition 1 and verticalPosition 3 on the
 * activity.
 */
package com.like.video.maker.slowmotion.activity;

import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleLeftBottomListener implements View.OnClickListener {
    final SubtitleActivity activity;
    SubtitleLeftBottomListener(SubtitleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {

        Log.d("TAG", "onClick:left bottm ");

        activity.resetPositionBackgrounds();
        activity.leftBottomButton.setBackgroundResource(R.drawable.selected_border);
        activity.horizontalPosition = 1;
        activity.verticalPosition = 3;

    }
}
