/*
 * Closes the full-screen native ad screen when its close view is clicked by finishing the
 * activity.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class FullScreenCloseListener implements View.OnClickListener {
    final FullScreenNativeActivity activity;
    FullScreenCloseListener(FullScreenNativeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
