package com.like.video.maker.slowmotion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.g_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.t;
import androidx.lifecycle.x;

import com.like.video.maker.slowmotion.utils.MyApplication;

/**
 * Keeps one loaded ad and shows it whenever the app returns to the foreground.
 */
public class AppOpenManager
        implements j_2,
        Application.ActivityLifecycleCallbacks {

    com.google.android.gms.ads.a.a_2 appOpenAd = null;
    private com.google.android.gms.ads.a.a_2.a_3 loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    // Boolean variable to identify whether the ad is showing or not
    static boolean isShowingAd = false;

    private long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {

        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // Adds this as a lifecycle observer, so onStart runs on ON_START events.
        x.j().a().a(this);
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAdLoadCallback(this);
        com.google.android.gms.ads.e_2 request = createAdRequest();
        // The result arrives through loadCallback, which stores the ad in appOpenAd.
        com.google.android.gms.ads.a.a_2.a(
                this.application,
                "ca-app-pub-0000000000000000/0000000000",
                request,
                1,
                this.loadCallback);
    }

    private com.google.android.gms.ads.e_2 createAdRequest() {
        return new com.google.android.gms.ads.e_2.a_2().a();
    }

    public boolean isAdAvailable() {
        // True from a successful load until the ad is dismissed. Nothing else clears it.
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenShowCallback fullScreenContentCallback =
                    new FullScreenShowCallback(this);

            // currentActivity is the last activity created, started or resumed. It is null after
            // any activity is destroyed, even one that was not current.
            Log.d("AppOpenManager", String.valueOf(currentActivity));
            appOpenAd.a(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // With nothing to show, a load starts instead, so an ad can appear on a later start.
            loadAd();
        }
    }

    // Keeps track of the current activity.
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    // Shows the ad, if one is loaded, when the app comes to the foreground.
    @t(g_2.a_2.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared for any destroyed activity, not only the current one.
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
