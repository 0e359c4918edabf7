/*
 * Holds the activity so that a later run() can call its startPlayback.
 */
package com.like.video.maker.slowmotion.activity;

/**
 * Runnable that restarts the preview playback.
 */
class PlayEffectUpdateTask implements Runnable {
    final PlayEffectVideoActivity activity;

    PlayEffectUpdateTask(PlayEffectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startPlayback();
    }
}
