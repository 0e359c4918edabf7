package com.like.video.maker.slowmotion.model;

import h.c.b.d_2;
import h.c.b.f_2;

import java.io.Serializable;

/**
 * Serializable so an option can be stored or passed as a whole; all three fields take part.
 */
public final class OptionItem implements Serializable {
	private int value;
	private String name;
	private int duration;

	public OptionItem(int value, String name, int duration) {
		f_2.d(name, "optionName");

		this.value = value;
		this.name = name;
		this.duration = duration;
	}

	// Uses a duration of 0 when bit 4 of the mask is set
	public OptionItem(int value, String name, int duration, int mask, d_2 marker) {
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
