/*
 * Relays an image-editor save job's callbacks to the app. Each finished outcome is broadcast with
 * action VideoCompleted, carrying either video_failed or video_path, the extras
 * ProgressShowVideoReceiver reads. Progress values go straight to
 * ProgressShowActivity.updateProgress. On both failure and success, ProgressShowActivity.instance
 * is finished when one exists, and the current thread name is logged.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;

import com.createchance.imageeditor.utils.Logger;
import com.createchance.imageeditor.SaveListener;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.io.File;
import java.util.ArrayList;

class PlayEffectSaveListener extends SaveListener{
   final PlayEffectVideoActivity.ExportVideoTask owner;
   final String videoPath;


    PlayEffectSaveListener(PlayEffectVideoActivity.ExportVideoTask owner, String videoPath) {
        this.owner = owner;
        this.videoPath = videoPath;
    }

    @Override
    public void onSaveFailed() {
        Intent intent = new Intent("VideoCompleted");
        intent.putExtra("video_failed", true);
        this.owner.activity.sendBroadcast(intent);
        Activity progressActivity = ProgressShowActivity.instance;
        // The static instance is null when no progress screen is showing, so the null check avoids
        // a crash in that case.
        if (progressActivity != null) {
            progressActivity.finish();
        }
        Logger.d("PlayEffectVideoActivity", "onSaveFailed: " + Thread.currentThread().getName());
    }

    @Override
    public void onSaveProgress(float f) {
        super.onSaveProgress(f);
        Logger.d("PlayEffectVideoActivity", "onSaved: " + Thread.currentThread().getName() + ", Progress: " + f);
        ProgressShowActivity.updateProgress(f);
    }

    @Override
    public void onSaved(File file) {
        Intent intent = new Intent("VideoCompleted");
        // The path sent is the one given at construction, not the file passed to this callback.
        intent.putExtra("video_path", this.videoPath);
        this.owner.activity.sendBroadcast(intent);
        // Success empties both the activity's thumbnail list and MyApplication.mediaItems,
        // resetting the chosen media.
        this.owner.activity.thumbnailAdapter.setItems(new ArrayList<>());
        MyApplication.mediaItems = new ArrayList();
        Activity progressActivity = ProgressShowActivity.instance;
        if (progressActivity != null) {
            progressActivity.finish();
        }
        Logger.d("PlayEffectVideoActivity", "onSaved: " + Thread.currentThread().getName() + ", file: " + file.getAbsolutePath());
    }
}
