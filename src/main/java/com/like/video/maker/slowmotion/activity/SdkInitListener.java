/*
 * Receives the SDK initialization callback for RemoteConfigActivity. When initialization finishes,
 * this listener does nothing.
 */
package com.like.video.maker.slowmotion.activity;

import com.mopub.common.SdkInitializationListener;

class SdkInitListener implements SdkInitializationListener {
    final RemoteConfigActivity target;

    SdkInitListener(RemoteConfigActivity target){
        this.target=target;
    }

    @Override
    public void onInitializationFinished() {

    }
}
