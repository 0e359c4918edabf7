/*
 * Click listener that holds its activity but has an empty onClick, so a click has no effect.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class VideoPlayEmptyClickListener implements View.OnClickListener {
    final VideoPlayActivity videoPlayActivity;
    VideoPlayEmptyClickListener(VideoPlayActivity activity) {
        this.videoPlayActivity = activity;
    }
    @Override
    public void onClick(View view) {
    }
}
