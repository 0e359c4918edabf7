/*
 * Waits for a global layout of the clipContainer, then sizes its frames from the media duration
 * and the current list size, loads the frames, and unregisters itself so the work runs once.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.ViewTreeObserver;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.ext.ClipContainer;
import com.spx.library.ExtKt;

public final class ClipContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoClipActivity activity;

    ClipContainerLayoutListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The log runs before initFrames, so the size it shows is the same list size that
        // initFrames receives.
        ExtKt.log(activity,
            "onGlobalLayout()  mediaDuration:" + activity.getMediaDuration() + ",  size:" + ((ClipContainer) activity.findCachedViewById(R.id.clipContainer)).getList().size()
        );
        ((ClipContainer) activity.findCachedViewById(R.id.clipContainer)).initFrames(
            activity.getMediaDuration(),
            ((ClipContainer) activity.findCachedViewById(R.id.clipContainer)).getList().size()
        );
        // loadFrames runs after initFrames, so loading sees the frame layout just set for this
        // media duration.
        activity.loadFrames();

        ((ClipContainer) activity.findCachedViewById(R.id.clipContainer)).getViewTreeObserver().removeOnGlobalLayoutListener(
            (this)
        );
    }
}
