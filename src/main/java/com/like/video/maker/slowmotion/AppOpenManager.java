package com.like.video.maker.slowmotion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.like.video.maker.slowmotion.utils.MyApplication;

/**
 * Keeps one loaded ad and shows it whenever the app returns to the foreground.
 */
public class AppOpenManager
        implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    // Boolean variable to identify whether the ad is showing or not
    static boolean isShowingAd = false;

    private long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {

        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // Adds this as a lifecycle observer, so onStart runs on ON_START events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAdLoadCallback(this);
        AdRequest request = createAdRequest();
        // The result arrives through loadCallback, which stores the ad in appOpenAd.
        AppOpenAd.load(
                this.application,
                "ca-app-pub-0000000000000000/0000000000",
                request,
                1,
                this.loadCallback);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // True from a successful load until the ad is dismissed or fails to show.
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
            appOpenAd.show(currentActivity, fullScreenContentCallback);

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
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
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
