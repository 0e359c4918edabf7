/*
 * Click listener that calls the Lyrical_Edit activity's onBackPressed, so the on-screen back
 * button acts like the system back key.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class LyricalBackClickListener implements View.OnClickListener {
    final Lyrical_Edit activity;

    LyricalBackClickListener(Lyrical_Edit lyrical_Edit) {
        this.activity = lyrical_Edit;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
