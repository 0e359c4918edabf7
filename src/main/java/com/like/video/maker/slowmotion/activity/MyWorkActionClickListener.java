/*
 * Click handler that calls MyWorkActivity.shareSelectedVideos on every click, whichever view was
 * clicked.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class MyWorkActionClickListener implements View.OnClickListener {
    final MyWorkActivity activity;

    MyWorkActionClickListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.shareSelectedVideos();
    }
}
