package com.like.video.maker.slowmotion.listener;

/**
 * Description: Callback for a result
 *
 */
public interface ResultCallback {
	/**
	 * Reports one outcome: its code, message, output path and mode together.
	 */
	void onResult(int resultCode, String errorMsg, String outputPath, int mode);
}
