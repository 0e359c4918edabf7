/*
 * Blocking screen telling the user the app is deprecated. A Download button opens the URL read
 * from Firebase Remote Config, a skip label closes the screen and the back button is ignored. On
 * create it also starts a timer task that runs once per second.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AppConstants;

import java.util.Timer;

public class UpdateAppScreenActivity extends AppCompatActivity {

    int countdownSeconds = 6;
    TextView skipTextView;
    TextView descriptionText;

    /**
     * Schedules the countdown task to run immediately and then every 1000 ms on the Timer's own
     * background thread; the Timer itself is passed to the task as well.
     */
    private void startCountdown() {
        Timer timer = new Timer();
        timer.schedule(new UpdateSkipCountdownTask(this, timer), 0l, 1000l);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    public String getDownloadUrl() {
        return FirebaseRemoteConfig.getInstance().getString(AppConstants.playUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app_screen);
        Button b = findViewById(R.id.installBtn);
        b.setText("Download");
        skipTextView = findViewById(R.id.skipTextView);
        skipTextView.setOnClickListener(v -> finish());
        descriptionText = findViewById(R.id.descriptionText);
        descriptionText.setText(getString(R.string.app_name)+" is deprecated. So please download latest version application.");
        // A missing handler for ACTION_VIEW is caught and logged, so the tap does nothing instead
        // of crashing.
        b.setOnClickListener(v -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(getDownloadUrl()));
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // If scheduling the countdown throws, the screen closes instead of staying open without
        // one.
        try {
            startCountdown();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

}
