/*
 * Handler that forwards every message, whatever its what or payload, to the activity's
 * onHandlerMessage.
 */
package com.like.video.maker.slowmotion.activity;

import android.os.Handler;
import android.os.Message;

public final class VideoClipHandler extends Handler {
    final VideoClipActivity activity;

    VideoClipHandler(VideoClipActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        activity.onHandlerMessage();
    }
}
