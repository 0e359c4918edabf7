/*
 * Click listener bound to a VideoPlayActivity whose onClick body is empty, so a click changes
 * nothing.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class VideoPlayPlaceholderClickListener implements View.OnClickListener {

    final VideoPlayActivity videoPlayActivity;

    @Override
    public void onClick(View view) {
    }

    VideoPlayPlaceholderClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }


}
