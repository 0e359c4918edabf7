/*
 * Click handler that asks VideoPlayActivity to share its video, passing an empty string for both
 * arguments of shareVideo.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayClickListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareVideo("", "");
    }
}
