/*
 * Home button handler for the video player; it takes the same steps as the exit handler: it sets
 * TransitionHelper.isEnabled, starts HomeActivity and finishes.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.utils.TransitionHelper;

/**
 * Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity is reused and screens
 * above it are cleared.
 */
class VideoPlayHomeClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayHomeClickListener(VideoPlayActivity videoPlayActivity) {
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
