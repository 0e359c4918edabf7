package com.like.video.maker.slowmotion.activity;

/**
 * When run, calls the splash screen's fetchRemoteConfig.
 */
class ForwardRunnable implements Runnable {
    final RemoteConfigActivity target;

    ForwardRunnable(RemoteConfigActivity target){
        this.target=target;
    }

    @Override
    public void run() {
        target.fetchRemoteConfig();
    }
}
