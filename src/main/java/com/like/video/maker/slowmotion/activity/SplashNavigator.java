/*
 * Leaves the splash: starts HomeActivity, stacks UpdateAppScreenActivity on top when the remote
 * config value equals "1" ignoring case, shows the app-open ad and finishes.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
        if (this.activity.getRemoteConfigValue().equalsIgnoreCase("1")) {
            this.activity.startActivity(new Intent(this.activity, UpdateAppScreenActivity.class));
        }
        // The app-open ad is requested before this splash finishes.
        this.activity.showAppOpenAd();
        this.activity.finish();
    }
}
