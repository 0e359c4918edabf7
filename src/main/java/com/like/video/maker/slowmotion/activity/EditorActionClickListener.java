/*
 * Passes a click on to the static VideoEditorActivity.performEditorAction, using the activity this
 * listener was built with.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

final class EditorActionClickListener implements View.OnClickListener {
    final VideoEditorActivity activity;

    EditorActionClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        VideoEditorActivity.performEditorAction(this.activity);
    }
}
