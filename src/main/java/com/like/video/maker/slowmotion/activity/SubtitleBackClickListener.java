/*
 * Routes a click on the subtitle screen's back view to the activity's onBackPressed, the same path
 * system back takes.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class SubtitleBackClickListener implements View.OnClickListener {
    final SubtitleActivity activity;
    SubtitleBackClickListener(SubtitleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {

        activity.onBackPressed();

    }
}
