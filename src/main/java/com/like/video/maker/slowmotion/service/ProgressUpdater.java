/*
 * Timer step that drives the progress screen for CreateVideoService on the service's handler,
 * reposting itself until the job ends. Each step shows progress and adds one, every 500 ms before
 * encoding succeeds and every 100 ms after; at 100 it waits for success, then deletes the rendered
 * frames, broadcasts the video path and stops the service.
 */
package com.like.video.maker.slowmotion.service;

import android.content.Intent;

import com.like.video.maker.slowmotion.activity.ProgressShowActivity;

final class ProgressUpdater implements Runnable {
    final CreateVideoService service;

    ProgressUpdater(CreateVideoService createVideoService) {
        this.service = createVideoService;
    }

    public void run() {
        // Finishing branch: clearing completed first means a duplicate post of this task takes the
        // waiting branch instead of finishing twice.
        if (this.service.progress == 100 && this.service.completed) {
            this.service.completed = false;
            this.service.handler.removeCallbacks(this.service.progressTask);
            ProgressShowActivity.updateProgress(100.0f);
            this.service.deleteRecursive(this.service.effectDir);
            try {
                // Sleeps on the handler's thread, so nothing else queued there runs for those 400
                // ms.
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent("VideoCompleted");
            intent.putExtra("video_path", this.service.outputPath);
            this.service.sendBroadcast(intent);
            if (ProgressShowActivity.instance != null) {
                ProgressShowActivity.instance.finish();
            }
            this.service.handler.removeCallbacks(this.service.progressTask);
            this.service.stopSelf();
        } else if (this.service.progress == 100) {
            // Held at 100 until onSuccess sets completed, checking every 100 ms.
            this.service.handler.postDelayed(this, 100);
        } else {
            if (this.service.completed) {
                // Without success, reaching 100 takes 100 ticks of 500 ms, about 50 s; if success
                // arrives at 40, the remaining 60 ticks take about 6 s.
                this.service.handler.postDelayed(this, 100);
            } else {
                this.service.handler.postDelayed(this, 500);
            }
            // The value is shown before it is incremented, so the first tick shows 0.
            ProgressShowActivity.updateProgress(this.service.progress);
            this.service.progress++;
        }
    }
}
