/*
 * Gson-mapped transition entry whose two @Expose fields, marked since version 1.0, bind to the
 * JSON keys "name" and "id".
 */
package com.like.video.maker.slowmotion.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

public class Transition {
	@Since(
			1.0
	)
	@SerializedName(
			"name"
	)
	@Expose
	public String name;
	@Since(
			1.0
	)
	@SerializedName(
			"id"
	)
	@Expose
	public int transitionId;

	@Override
	public String toString() {
		return "Transition{" +
				"mName='" + name + '\'' +
				", mId=" + transitionId +
				'}';
	}
}
