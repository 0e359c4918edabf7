/*
 * Receives the outcome of a FilterActivity video-processing run and moves the activity to its next
 * state. onSuccess clears the pending flag, removes the overlay and temp files, and makes the
 * output the new source video. It then restarts playback on the UI thread and either starts the
 * next queued filter or empties the queue. onCancel hands the failure to FilterSaveFailedTask, and
 * onProgress ignores updates.
 */
package com.like.video.maker.slowmotion.activity;

import videoprocess.ProcessCallback;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.like.video.maker.slowmotion.R;

import java.io.File;

class FilterCallback implements ProcessCallback {
     final  FilterActivity activity;
      FilterCallback(FilterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Stops the progress runnable before reporting the failure on the UI thread.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.runOnUiThread(new FilterSaveFailedTask(FilterCallback.this));
    }

    @Override
    public void onProgress(float a) {

    }

    @Override
    public void onSuccess() {
        FilterActivity filterActivity = this.activity;
        // Both flags change before any file work, so the run counts as finished even if a later
        // step throws.
        filterActivity.processPending = false;
        filterActivity.processFinished = true;
        try {
            File file = new File(filterActivity.overlayPath);
            file.delete();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        filterActivity.runOnUiThread(new FilterHideViewsTask(FilterCallback.this));
        Log.e(FilterActivity.getTag(), "finalOutput1 : " + activity.outputPath);
        // API 19 and above send a scan request for the output file. Older releases send a mounted
        // broadcast for the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Intent s1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            s1.setData(Uri.fromFile(new File(activity.outputPath)));
            activity.sendBroadcast(s1);
        } else
        {
            Intent s2 = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse((new StringBuilder()).append("file://").append(Environment.getExternalStorageDirectory()).toString()));
            activity.sendBroadcast(s2);
        }

        activity.deleteRecursively(new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/").append(activity.getResources().getString(R.string.folder_name)).append("/").append(activity.getString(R.string.temp_folder)).toString()));
        // The old source is deleted before videoPath is reassigned; swapping these steps would
        // delete the new output instead.
        File s3 = new File(activity.videoPath);
        if (s3.exists()) {
            s3.delete();
        }
        activity.videoPath = activity.outputPath;

        // This is posted after the reassignment above, so the player and the metadata reader get
        // the new output path.
        activity.runOnUiThread(() -> {
            activity.videoView.setVideoURI(Uri.parse(activity.videoPath));
            activity.videoView.setOnPreparedListener(activity.new LoopingPreparedListener());
            activity.videoView.requestFocus();
            activity.videoView.start();
            activity.loadFramesWithDuration();
            activity.readVideoMetadata(activity.videoPath);
        });
        // Queued filters run one per success. With three frame indices and pendingCount 1, filter
        // 1 and the frame at appliedCount are chosen, both counters rise to 2, and applyFilter
        // starts again. A queue with a single index never chains and is cleared at once.
        if (activity.frameIndices.size() > 1 && activity.pendingCount < activity.frameIndices.size()) {
            activity.selectedFilter = activity.filterIndices.get(activity.pendingCount);
            activity.currentIndex = activity.frameIndices.get(activity.appliedCount);
            activity.appliedCount++;
            activity.pendingCount++;
            activity.applyFilter();
        } else {
            activity.pendingCount = 0;
            activity.appliedCount = 0;
           activity.frameIndices.clear();
           activity.filterIndices.clear();
        }
    }
}
