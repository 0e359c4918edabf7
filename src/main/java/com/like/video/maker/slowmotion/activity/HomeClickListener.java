/*
 * Returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an
 * existing HomeActivity in the task, then finishes this editor.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    final VideoEditorActivity activity;

    HomeClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
