/*
 * Player control listener whose show and hide callbacks are both empty, so changes in control
 * visibility cause no further work, and it only keeps a reference to the activity.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.custommediacontroller.PlayerControlView;

class VideoPlayControlListener implements PlayerControlView.PlayerControlListener {

    final VideoPlayActivity videoPlayActivity;

    @Override
    public void onControlsShown(PlayerControlView playerControlView) {
    }

    @Override
    public void onControlsHidden(PlayerControlView playerControlView) {
    }

    VideoPlayControlListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }


}
