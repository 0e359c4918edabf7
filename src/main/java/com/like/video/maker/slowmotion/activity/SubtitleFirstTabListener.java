/*
 * Selects the position tab. After resetting all tab backgrounds it underlines the position label
 * and shows the position layout alone, hiding the font list, the font layout and the style layout.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleFirstTabListener implements View.OnClickListener {
    final SubtitleActivity activity;
    SubtitleFirstTabListener(SubtitleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {

        activity.resetTabBackgrounds();
        activity.positionText.setBackgroundResource(R.drawable.bottom_line);

        activity.positionLayout.setVisibility(View.VISIBLE);
        activity.fontRecyclerView.setVisibility(View.GONE);
        activity.fontLayout.setVisibility(View.GONE);
        activity.styleLayout.setVisibility(View.GONE);

    }
}
