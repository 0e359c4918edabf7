/*
 * Describes one effect overlay by number and extra value. equals and hashCode use the number
 * alone, so collections treat two items with the same number as one whatever their extra values,
 * and two items without a number count as equal.
 */
package com.like.video.maker.slowmotion.utils;

import java.util.Objects;

/**
 * An effect overlay folder: its number and the name ("extra value") of its PNG sequence. Items
 * are equal when their numbers are.
 */
public class EffectItem {
    private String effectNumber;
    private String extraValue;

    public void setEffectNumber(String effectNumber) {
        this.effectNumber = effectNumber;
    }

    public String getExtraValue() {
        return extraValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EffectItem && Objects.equals(effectNumber, ((EffectItem) o).effectNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(effectNumber);
    }
}
