package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.ext.ClipContainer;

/**
 * Holds one addFrame call on the clipContainer view so it can be queued as a Runnable. The
 * position and text are fixed when it is constructed.
 */
final class ClipAddRunnable implements Runnable {
    final BitmapPostFunction owner;
    final int position;
    final String text;

    ClipAddRunnable(BitmapPostFunction owner, int position, String text) {
        this.owner = owner;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void run() {
        ((ClipContainer) owner.activity.findCachedViewById(R.id.clipContainer)).addFrame(position, text);
    }
}
