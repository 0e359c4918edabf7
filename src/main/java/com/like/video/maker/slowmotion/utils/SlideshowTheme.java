/*
 * Enumerates the transition themes. Each constant holds one unmodifiable list of masks that
 * getFrames returns as is, so every photo pair of Shine shares the same OverlayFrame instance.
 */
package com.like.video.maker.slowmotion.utils;

import java.util.Collections;
import java.util.List;

/**
 * Slideshow transition themes; toString() is the name stored under "current_theme".
 */
public enum SlideshowTheme {
    Shine;

    private final List<EffectsConfig.OverlayFrame> frames =
            Collections.singletonList(new EffectsConfig.OverlayFrame());

    /** The transition masks of the theme, used round-robin per photo pair. */
    public List<EffectsConfig.OverlayFrame> getFrames() {
        return frames;
    }
}
