/*
 * Reports a failed video generation. It broadcasts VideoCompleted with video_failed set, closes
 * the progress screen if one is open, and shows a toast.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

final class VideoFailedRunnable implements Runnable {
    final VideoEditorProgressListener listener;

    VideoFailedRunnable(VideoEditorProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Intent broadcastIntent = new Intent("VideoCompleted");
        broadcastIntent.putExtra("video_failed", true);
        listener.activity.sendBroadcast(broadcastIntent);
        // ProgressShowActivity.instance is a static reference; when it is null, there is no
        // progress screen to close.
        Activity instance = ProgressShowActivity.instance;
        if (instance != null) {
            instance.finish();
        }
        Toast.makeText(listener.activity, "Generate video failed", Toast.LENGTH_LONG)
            .show();
    }
}
