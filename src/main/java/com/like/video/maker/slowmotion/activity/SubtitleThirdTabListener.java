/*
 * Selects the font tab. It resets the tab backgrounds, underlines the font label, hides the style
 * and position layouts, and shows both the font layout and the font list, unlike the other tabs,
 * which show one view each.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class SubtitleThirdTabListener implements View.OnClickListener {
    final SubtitleActivity activity;
    SubtitleThirdTabListener(SubtitleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {

        activity.resetTabBackgrounds();
        activity.fontText.setBackgroundResource(R.drawable.bottom_line);
        activity.styleLayout.setVisibility(View.GONE);
        activity.positionLayout.setVisibility(View.GONE);
        activity.fontLayout.setVisibility(View.VISIBLE);
        activity.fontRecyclerView.setVisibility(View.VISIBLE);

    }
}
