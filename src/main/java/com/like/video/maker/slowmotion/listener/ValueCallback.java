/*
 * Callback interface that reports a single changed int value to its listener.
 */
package com.like.video.maker.slowmotion.listener;

public interface ValueCallback {
	public void onValueChanged(int value);
}
