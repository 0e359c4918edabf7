/*
 * Shows a progress view, the video thumbnail and a native ad while a video is built. Progress
 * arrives through updateProgress, and completion arrives through a "VideoCompleted" broadcast
 * handled by ProgressShowVideoReceiver. Back stops CreateVideoService and sets
 * MyApplication.isCancelled.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.service.CreateVideoService;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.SquareProgressView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Shows progress while a video is being created. The static fields let code outside this activity
 * update the screen through the live instance; they are cleared when it is destroyed.
 */
public class ProgressShowActivity extends AppCompatActivity {
    static ImageView thumbnail;
    public static TextView progressText;
    public static Activity instance;
    static SquareProgressView progressView;
    /**
     * Reset to false on each onCreate.
     */
    static boolean isRunning;
    static String videoPath;
    static AdManager adHelper;

    static MyApplication app;
    /**
     * Seconds each image shows, replaced by MyApplication's scale in onCreate.
     */
    private static float secondsPerImage = 2;
    private static RequestManager requestManager;

    ImageView nativeAdView;
    FrameLayout adContainer;
    CardView adCard;

    /**
     * Stores the path in the static field and returns the same value unchanged.
     */
    static String setVideoPath(String path) {
        videoPath = path;
        return path;
    }

    /**
     * Callable from a non-UI thread, because the update runs on the UI thread through
     * runOnUiThread. Before onCreate or after onDestroy the instance is null and the update is
     * dropped.
     */
    public static void updateProgress(float progress) {
        Activity activity = instance;
        if (activity != null) {
            activity.runOnUiThread(new ProgressUpdateRunnable(progress));
        }
    }

    @Override
    public void onBackPressed() {
        // Back both stops CreateVideoService and raises the global cancel flag before the screen
        // closes.
        Intent intent = new Intent(this, CreateVideoService.class);
        intent.setAction("stop_service");
        stopService(intent);
        MyApplication.isCancelled = true;
        super.onBackPressed();
    }

    /**
     * Ad network name; onCreate replaces the "admob" default with the value from AdConfig.
     */
    public String adProvider = "admob";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_progressview);

        adHelper = AdManager.getInstance(this);
        adProvider = AdConfig.getAdNetwork(this);

        app = MyApplication.getInstance();
        requestManager = Glide.with(this);
        secondsPerImage = app.getScale();
        // API 26 gets an unspecified orientation, and every other level is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        isRunning = false;
        // From this point updateProgress reaches this activity, until onDestroy clears it.
        instance = this;

        progressText = findViewById(R.id.txt_progress);

        progressView = findViewById(R.id.sprogressbar);
        progressView.setCenterline(true);
        // The progress view and thumbnail both take the preview size held in MyApplication, so the
        // two match the same dimensions.
        progressView.getLayoutParams().width = MyApplication.previewWidth;
        progressView.getLayoutParams().height = MyApplication.previewHeight;
        // Forces a redraw after the centre line is switched on.
        progressView.invalidate();

        thumbnail = findViewById(R.id.videoThumbnail);
        thumbnail.getLayoutParams().width = MyApplication.previewWidth;
        thumbnail.getLayoutParams().height = MyApplication.previewHeight;

        adContainer = findViewById(R.id.fram);
        adCard = findViewById(R.id.advertize_layout);


        if(getIntent()!=null){
            // Glide loads the "video_path" extra into the thumbnail, tied to this activity's
            // lifecycle through Glide.with(this).
            requestManager.load(getIntent().getStringExtra("video_path")).into(thumbnail);
        }
        nativeAdView = findViewById(R.id.nativeAdView);

        adContainer.setVisibility(View.VISIBLE);
        adCard.setVisibility(View.VISIBLE);

        // The ad helper fills adContainer and adCard, both made visible just above.
        adHelper.loadMopubNative(adContainer, adCard);
        registerReceiver(completionReceiver, new IntentFilter("VideoCompleted"));



    }


    /**
     * Listens for the "VideoCompleted" broadcast. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver completionReceiver = new ProgressShowVideoReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(completionReceiver);
        // Clearing the static references makes updateProgress drop late calls and stops them
        // holding this destroyed activity's views.
        instance = null;
        progressView = null;
        progressText = null;
        thumbnail = null;
    }
}
