/*
 * Holds a rebuildPreview call for one position so it can be posted as a Runnable. The position is
 * captured when it is constructed.
 */
package com.like.video.maker.slowmotion.activity;

class PlayEffectSeekRunnable implements Runnable {
    final PlayEffectVideoActivity activity;
    final int position;

    PlayEffectSeekRunnable(PlayEffectVideoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.rebuildPreview(position);
    }
}
