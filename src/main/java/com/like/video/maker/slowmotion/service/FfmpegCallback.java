/*
 * Receives the encoder runner's outcome for one CreateVideoService run and updates that service's
 * shared fields. A cancel stops the progress ticks and broadcasts a VideoCompleted intent flagged
 * as failed; a success deletes the temporary inputs (frame image, crop directory, text images,
 * music file) and sets completed, which lets ProgressUpdater finish and broadcast the output path.
 */
package com.like.video.maker.slowmotion.service;

import videoprocess.ProcessCallback;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.like.video.maker.slowmotion.utils.AppFileUtils;

import java.io.File;
import java.util.regex.Pattern;

final class FfmpegCallback implements ProcessCallback {
    final CreateVideoService service;

    FfmpegCallback(CreateVideoService createVideoService) {
        this.service = createVideoService;
    }

    @Override
    public void onProgress(float progress) {
        // Only logs the service's progress counter; the value passed in is not stored, so the
        // displayed percentage comes from ProgressUpdater's ticks alone.
        try {

            this.service.app.items.size();
            this.service.app.getSelectedImages().size();
            Pattern.compile("(?<=time=)[\\d:.]*");
            Log.d("TAG", "=======PROGRESS======== "+this.service.progress+"    "+this.service.progress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        // Removing the task stops ProgressUpdater, so its success broadcast and frame cleanup do
        // not run for this job.
        this.service.handler.removeCallbacks(this.service.progressTask);
        Intent intent = new Intent("VideoCompleted");
        intent.putExtra("video_failed", true);
        this.service.sendBroadcast(intent);
    }

    @Override
    public void onSuccess() {
        // Setting this is what lets ProgressUpdater take its finishing branch once progress
        // reaches 100.
        this.service.completed = true;
        try {
            AppFileUtils.frameFile.delete();
            this.service.app.setFramePath(null);
            AppFileUtils.effectEnabled = false;
            // File.delete removes the crop directory only when it is empty.
            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/crop").delete();
        } catch (Exception e) {
            Log.d("TAG", "onSuccess: "+e.getMessage());
        }

        File textImagesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/textimages");
        // Only the directory's direct children are deleted; the directory itself stays.
        if(textImagesDir.isDirectory()){
            String[] children = textImagesDir.list();
            for (int i = 0; i < children.length; i++) {
                new File(textImagesDir, children[i]).delete();
            }
        }


        if (this.service.app.getMusicPath() != null) {
            // Deletes the file the music path names, so after success that path no longer points
            // at a file.
            new File(this.service.app.getMusicPath()).delete();
        }
        Log.d("TAG", "onSuccess: "+this.service.effectDir.getAbsolutePath());

        CreateVideoService.videoCreated = true;
        this.service.finished = true;
    }
}
