/*
 * Selects the style tab. After resetting all tab backgrounds it underlines the style label and
 * shows the style layout alone, hiding the position layout, the font list and the font layout.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleSecondTabListener implements View.OnClickListener {
    final SubtitleActivity activity;
    SubtitleSecondTabListener(SubtitleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {

        activity.resetTabBackgrounds();
        activity.styleText.setBackgroundResource(R.drawable.bottom_line);

        activity.positionLayout.setVisibility(View.GONE);
        activity.fontRecyclerView.setVisibility(View.GONE);
        activity.fontLayout.setVisibility(View.GONE);
        activity.styleLayout.setVisibility(View.VISIBLE);

    }
}
