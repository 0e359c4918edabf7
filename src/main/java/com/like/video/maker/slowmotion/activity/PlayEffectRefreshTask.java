/*
 * Runnable that restarts the activity's effect playback by calling startPlayback.
 */
package com.like.video.maker.slowmotion.activity;

class PlayEffectRefreshTask implements Runnable {
    final PlayEffectVideoActivity activity;
    PlayEffectRefreshTask(PlayEffectVideoActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.startPlayback();
    }
}
