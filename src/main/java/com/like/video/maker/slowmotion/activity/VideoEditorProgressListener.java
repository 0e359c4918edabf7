/*
 * Receives Mp4Composer callbacks for a VideoEditorActivity export. Progress writes a percentage
 * into the given integer holder and forwards the raw fraction to ProgressShowActivity. Completion
 * sets the holder to 100, broadcasts the output path as VideoCompleted, and closes both the
 * progress screen and the editor. Failure hands off to VideoFailedRunnable on the UI thread.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.daasuu.mp4compose.composer.Mp4Composer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoEditorProgressListener implements Mp4Composer.Listener {
    final Ref.IntRef progressHolder;
    final VideoEditorActivity activity;

    VideoEditorProgressListener(VideoEditorActivity videoEditorActivity, Ref.IntRef holder) {
        this.activity = videoEditorActivity;
        this.progressHolder = holder;
    }

    @Override
    public void onCompleted() {
        Log.d("VideoEditActivity", "onCompleted()");
        // runOnUiThread runs TimeRunnable at once when called on the UI thread; otherwise it
        // queues it and the steps below continue.
        this.activity.runOnUiThread(TimeRunnable.INSTANCE);
        this.progressHolder.element = 100;
        Intent intent = new Intent("VideoCompleted");
        intent.putExtra("video_path", this.activity.getExportInfo().outputPath);
        this.activity.sendBroadcast(intent);
        Activity progressActivity = ProgressShowActivity.instance;
        if (progressActivity != null) {
            progressActivity.finish();
        }
        this.activity.finish();
    }

    // progress arrives as a fraction between 0 and 1
    @Override
    public void onProgress(double d) {
        Log.d("VideoEditActivity", "onProgress " + d);
        // The cast truncates; for example, 0.437 gives 43.
        this.progressHolder.element = (int) (100 * d);
        ProgressShowActivity.updateProgress((float) d);
    }

    @Override
    public void onFailed(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "exception");
        Log.d("VideoEditActivity", "onFailed()");
        // The runnable gets this listener so it can reach the activity.
        this.activity.runOnUiThread(new VideoFailedRunnable(this));
    }
}
