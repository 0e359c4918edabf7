/*
 * On click, leaves edit mode on the static cachedSettings if present, saves through saveImage,
 * then posts AdapterInitRunnable 100 ms later on the current thread's looper.
 */
package com.like.video.maker.slowmotion.activity;

import android.os.Handler;
import android.view.View;

class LyricalSaveClickListener implements View.OnClickListener {
    final Lyrical_Edit activity;

    LyricalSaveClickListener(Lyrical_Edit lyrical_Edit) {
        this.activity = lyrical_Edit;
    }

    @Override
    public void onClick(View view) {
        if (Lyrical_Edit.cachedSettings != null) {
            Lyrical_Edit.cachedSettings.setInEdit(false);
        }
        this.activity.saveImage();
        new Handler().postDelayed(new AdapterInitRunnable(this), 100);
    }
}
