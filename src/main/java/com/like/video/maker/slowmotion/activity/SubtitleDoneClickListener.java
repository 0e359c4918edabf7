/*
 * Done button of SubtitleActivity: it hides the soft keyboard for the tapped view's window, then
 * starts a new SaveTextImagesTask.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubtitleDoneClickListener implements View.OnClickListener {
    final SubtitleActivity activity;
    SubtitleDoneClickListener(SubtitleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hide the keyboard before the save task starts.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        try {
            // A new task instance is built on every click, and any exception from starting it is
            // ignored.
            activity.new SaveTextImagesTask().execute();
        } catch (Exception e) {}

    }
}
