/*
 * Splash screen that starts loading an app open ad, then hands off to SplashNavigator after 1.5
 * seconds. The ad lives in the static appOpenAd field, which showAppOpenAd checks. It shows the ad
 * with SplashAdCallback, or starts a fresh load when none is stored.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.MyApplication;

public class SplashActivity extends RemoteConfigActivity {
    public static AppOpenAd appOpenAd;
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private final int splashDelayMs = 1500;
    public static void loadAppOpenAd() {
        // A new callback replaces the static one on every load.
        loadCallback = new SplashAdLoadCallback();
        AdRequest adRequest = buildAdRequest();
        AppOpenAd.load(MyApplication.getInstance(), "ca-app-pub-0000000000000000/0000000000", adRequest, 1, loadCallback);
    }

    public static boolean isAdLoaded() {
        return appOpenAd != null;
    }

    private static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loading starts before the layout is set, so it runs during the 1500 ms wait.
        loadAppOpenAd();
        // API 26 and above get an unspecified orientation, and older levels are locked to
        // portrait.
        setRequestedOrientation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        scheduleNextScreen();
    }

    public String getRemoteConfigValue() {
        return FirebaseRemoteConfig.getInstance().getString(AppConstants.showPlayUrl);
    }

    public void scheduleNextScreen() {
        // The Handler binds to the calling thread's looper, the main thread here, so
        // SplashNavigator runs on the UI thread.
        new Handler().postDelayed(new SplashNavigator(this), splashDelayMs);
    }

    public void showAppOpenAd() {
        if (isAdLoaded()) {
            Log.d("LOG_TAG", "Will show ad.");
            appOpenAd.show(this, new SplashAdCallback(this));
            return;
        }
        Log.d("LOG_TAG", "Can not show ad.");
        // Without a stored ad nothing is shown now, and a new load starts instead.
        loadAppOpenAd();
    }


}
