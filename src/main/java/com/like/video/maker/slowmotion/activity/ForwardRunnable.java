package com.like.video.maker.slowmotion.activity;

/**
 * When run, calls the splash screen's fetchRemoteConfig.
 */
class ForwardRunnable implements Runnable {
    final SplashActivity2 target;

    ForwardRunnable(SplashActivity2 target){
        this.target=target;
    }

    @Override
    public void run() {
        target.fetchRemoteConfig();
    }
}
