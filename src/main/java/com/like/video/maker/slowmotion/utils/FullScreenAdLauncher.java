/*
 * Holds an Activity and starts FullScreenNativeActivity from it on each launch() call, with the
 * Activity serving as both the Intent's context and the starter.
 */
package com.like.video.maker.slowmotion.utils;

import android.app.Activity;
import android.content.Intent;

import com.like.video.maker.slowmotion.activity.FullScreenNativeActivity;

/**
 * Shows the full-screen native ad when the user comes back to Home.
 */
public class FullScreenAdLauncher {
    private final Activity activity;

    public FullScreenAdLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch() {
        activity.startActivity(new Intent(activity, FullScreenNativeActivity.class));
    }
}
