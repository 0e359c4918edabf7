/*
 * Provides the masks for the transitions between photo pairs, drawing each mask fresh at the
 * requested step. transitionFrames is shared static state that sets how many steps a transition
 * takes.
 */
package com.like.video.maker.slowmotion.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Transition masks for ImageCreatorService: each pair of photos gets transitionFrames steps.
 */
public class EffectsConfig {
    public static int transitionFrames = 30;

    /** The masks are drawn per step, so there is nothing to build ahead. */
    public static void prepare() {
    }

    /**
     * A left-to-right wipe: at step s the left (s + 1) / transitionFrames of the mask is opaque,
     * which erases that part of the outgoing photo.
     */
    public static class OverlayFrame {
        public Bitmap getMask(int width, int height, int step) {
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A default Paint fills opaque black. At 1080 px wide and 30 frames, step 0 covers 36
            // px and step 29 the full width.
            new Canvas(mask).drawRect(0, 0, width * (step + 1f) / transitionFrames, height, new Paint());
            return mask;
        }
    }
}
