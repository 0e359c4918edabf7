package com.like.video.maker.slowmotion.data;

import d.d.e.a.a_2;
import d.d.e.a.c_2;
import d.d.e.a.d_2;

public class Transition {
	@d_2(
			1.0
	)
	@c_2(
			"name"
	)
	@a_2
	public String name;
	@d_2(
			1.0
	)
	@c_2(
			"id"
	)
	@a_2
	public int transitionId;

	/**
	 * Labels the fields mName and mId, not their Java names.
	 */
	@Override
	public String toString() {
		return "Transition{" +
				"mName='" + name + '\'' +
				", mId=" + transitionId +
				'}';
	}
}
