/*
 * Exit button handler for the video player: it sets TransitionHelper.isEnabled, starts
 * HomeActivity and finishes this screen.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.utils.TransitionHelper;

/**
 * With Intent.FLAG_ACTIVITY_CLEAR_TOP an existing HomeActivity is reused and this screen
 * finishes.
 */
class VideoPlayExitClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayExitClickListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        // The static flag is set before startActivity, so it already holds true when HomeActivity
        // is started.
        TransitionHelper.isEnabled = true;
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
