/*
 * Splash screen that sets up Firebase Remote Config and the MoPub SDK in onCreate. It applies
 * default settings and the XML defaults, starts a fetch whose result goes to
 * RemoteConfigFetchListener, posts a second fetch 2000 ms later and initializes MoPub with
 * SdkInitListener. Nothing in this class assigns the id and mode string fields.
 */
package com.like.video.maker.slowmotion.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.like.video.maker.slowmotion.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;

public class RemoteConfigActivity extends AppCompatActivity {
    /**
     * Builds a new SdkInitListener bound to this activity on each call.
     */
    private SdkInitializationListener createSdkInitializationListener(){
        return new SdkInitListener(RemoteConfigActivity.this);
    }
    FirebaseRemoteConfig remoteConfig;
    String remoteConfigMode;
    String rewardedAdId;
    String bannerAdId;
    public String appId;
    String interstitialAdId;

    public void fetchRemoteConfig() {
        // The listener gets the result asynchronously and may run after the splash has already
        // moved on.
        remoteConfig.fetch(0L).addOnCompleteListener(this, new RemoteConfigFetchListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        // The defaults resource is applied before the fetch starts.
        this.remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        this.remoteConfig.setDefaultsAsync(R.xml.remote_confing_defaults);
        fetchRemoteConfig();
        // The 2000 ms refetch runs whether or not the fetch or MoPub setup has finished.
        new Handler().postDelayed(new RemoteConfigRefetchRunnable(this), 2000);
        // MoPub is set up with the ad unit id from string resources, after the Remote Config calls
        // have been made.
        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getString(R.string.mopub_app_unit_id));
        builder.withLogLevel(MoPubLog.LogLevel.INFO);
        MoPub.initializeSdk(this, builder.build(), createSdkInitializationListener());
    }

}
