/*
 * Hides the activity's editLayout with GONE so it gives up its space; nothing in this listener
 * shows it again.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class HideEditLayoutClickListener implements View.OnClickListener {
    final Lyrical_Edit activity;

    HideEditLayoutClickListener(Lyrical_Edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editLayout.setVisibility(View.GONE);
    }
}
