/*
 * Posted by RemoteConfigActivity.onCreate with a 2000 ms delay to start a second Remote Config
 * fetch.
 */
package com.like.video.maker.slowmotion.activity;

/**
 * When run, calls the splash screen's fetchRemoteConfig.
 */
class RemoteConfigRefetchRunnable implements Runnable {
    /**
     * Keeps the activity reachable until the delayed run happens.
     */
    final RemoteConfigActivity target;

    RemoteConfigRefetchRunnable(RemoteConfigActivity target){
        this.target=target;
    }

    @Override
    public void run() {
        target.fetchRemoteConfig();
    }
}
