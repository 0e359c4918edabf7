/*
 * Hides the editor's opacity layout; LyricalTouchListener posts one of these 3 seconds after each
 * move event.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class LyricalHideRunnable implements Runnable {
    final LyricalTouchListener touchListener;
   LyricalHideRunnable(LyricalTouchListener touchListener){
     this.touchListener = touchListener;
   }

    @Override
    public void run() {
        touchListener.editor.opacityLayout.setVisibility(View.GONE);
    }
}
