package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.daasuu.mp4compose.a.i_2;

import h.c.b.f_2;
import h.c.b.h_2;

/**
 * Export callbacks: completion, progress as a fraction, and failure.
 */
public final class VideoEditorProgressListener implements i_2.a_2 {
    final h_2 progressHolder;
    final VideoEditorActivity activity;

    VideoEditorProgressListener(VideoEditorActivity videoEditorActivity, h_2 holder) {
        this.activity = videoEditorActivity;
        this.progressHolder = holder;
    }

    @Override
    public void a() {
        Log.d("VideoEditActivity", "onCompleted()");
        this.activity.runOnUiThread(TimeRunnable.INSTANCE);
        // Completion pins the stored percentage at 100 whatever the last progress value was.
        this.progressHolder.a = 100;
        Intent intent = new Intent("VideoCompleted");
        intent.putExtra("video_path", this.activity.getExportInfo().outputPath);
        this.activity.sendBroadcast(intent);
        // The progress screen may not be open, so it is closed only when an instance exists.
        Activity progressActivity = ProgressShowActivity.instance;
        if (progressActivity != null) {
            progressActivity.finish();
        }
        this.activity.finish();
    }

    // progress arrives as a fraction between 0 and 1
    @Override
    public void a(double d) {
        Log.d("VideoEditActivity", "onProgress " + d);
        // Truncates to a whole percent, e.g. 0.427 becomes 42.
        this.progressHolder.a = (int) (((double) 100) * d);
        ProgressShowActivity.updateProgress((float) d);
    }

    @Override
    public void a(Exception exc) {
        f_2.d(exc, "exception");
        Log.d("VideoEditActivity", "onFailed()");
        this.activity.runOnUiThread(new VideoFailedRunnable(this));
    }
}
