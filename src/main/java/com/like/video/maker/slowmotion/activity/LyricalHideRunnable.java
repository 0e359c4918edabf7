package com.like.video.maker.slowmotion.activity;

import android.view.View;

/**
 * Hides the editor's opacity panel. It is posted three seconds after each drag step.
 */
class LyricalHideRunnable implements Runnable {
    final LyricalTouchListener editor;
   LyricalHideRunnable(LyricalTouchListener editor){
     this.editor = editor;
   }

    @Override
    public void run() {
        editor.editor.opacityLayout.setVisibility(View.GONE);
    }
}
