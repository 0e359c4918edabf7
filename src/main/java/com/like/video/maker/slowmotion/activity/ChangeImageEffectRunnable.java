/*
 * Runnable wrapper that calls startPlaybackTimer on its ChangeImageEffectActivity, so the call can
 * go wherever a Runnable is accepted.
 */
package com.like.video.maker.slowmotion.activity;

class ChangeImageEffectRunnable implements Runnable {
    final ChangeImageEffectActivity activity;

    ChangeImageEffectRunnable(ChangeImageEffectActivity host) {
        this.activity = host;
    }

    @Override
    public void run() {
        this.activity.startPlaybackTimer();
    }
}
