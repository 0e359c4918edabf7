package com.like.video.maker.slowmotion.panel;

/**
 * Type of PlayEffectVideoActivity's controlPanel field, which nothing assigns or reads.
 */
public class ControlPanel {
}
