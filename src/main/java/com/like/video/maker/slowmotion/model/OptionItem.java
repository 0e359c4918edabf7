/*
 * Serializable option with an int value, a required name and a duration that defaults to 0 and can
 * be changed later.
 */
package com.like.video.maker.slowmotion.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OptionItem implements Serializable {
	private int value;
	private String name;
	private int duration;

	public OptionItem(int value, String name, int duration) {
		// Rejects a null name, reported under the label "optionName" rather than the parameter
		// name.
		Intrinsics.checkParameterIsNotNull(name, "optionName");

		this.value = value;
		this.name = name;
		this.duration = duration;
	}

	public OptionItem(int value, String name) {
		this(value, name, 0);
	}

	// Uses a duration of 0 when bit 4 of the mask is set
	public OptionItem(int value, String name, int duration, int mask, DefaultConstructorMarker marker) {
		// E.g. mask 5 with duration 500 yields 0, while mask 2 keeps 500.
		this(value, name, (mask & 4) != 0 ? 0 : duration);
	}

	public final int getValue() {
		return value;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}

	public final String getName() {
		return name;
	}
}
