/*
 * Click listener that forwards a view click to the Lyrical_Arrange_Image activity's onBackPressed,
 * so the button runs the back-key logic.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class LyricalArrangeBackClickListener implements View.OnClickListener{
    final Lyrical_Arrange_Image activity;

    LyricalArrangeBackClickListener(Lyrical_Arrange_Image host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
