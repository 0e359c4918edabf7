/*
 * On click, takes the static cachedSettings out of edit mode; when cachedSettings is null the
 * click does nothing, and the held activity is not used.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class LyricalEditClickListener implements View.OnClickListener {
    final Lyrical_Edit activity;

    LyricalEditClickListener(Lyrical_Edit lyrical_Edit) {
        this.activity = lyrical_Edit;
    }

    @Override
    public void onClick(View view) {
        if (Lyrical_Edit.cachedSettings != null) {
            Lyrical_Edit.cachedSettings.setInEdit(false);
        }
    }
}
