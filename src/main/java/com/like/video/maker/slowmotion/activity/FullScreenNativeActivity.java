/*
 * Shows a native app-install ad full screen. onCreate binds the layout's views to the ad view's
 * slots, fills them from the static nativeAd and registers the ad. It then starts a one-second
 * timer whose SkipCountdownTask counts down from countdownSeconds. Back presses are ignored.
 */
package com.like.video.maker.slowmotion.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

import java.util.List;
import java.util.Timer;

public class FullScreenNativeActivity extends AppCompatActivity {

    TextView skipTextView;
    /**
     * The initial 6 is replaced in onCreate by 3 or 5 before the timer starts.
     */
    int countdownSeconds = 6;

    // A native ad
    public static NativeAppInstallAd nativeAd = null;

    /**
     * Empty override, so the back button does nothing while this screen is open.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_screen_native_ad);

        // 3 seconds when TransitionHelper.isVisible is true, otherwise 5.
        countdownSeconds = TransitionHelper.isVisible ? 3 : 5;

        NativeAppInstallAdView nativeAppInstallAdView = findViewById(R.id.nativeAppInstallAdView);

        skipTextView = findViewById(R.id.skipTextView);
        skipTextView.setOnClickListener(new FullScreenCloseListener(this));
        ImageView imageView = findViewById(R.id.bannerImageView);
        ImageView iconImage = findViewById(R.id.appIconImageView);
        TextView header = findViewById(R.id.headerTextView);
        TextView body = findViewById(R.id.bodyTextView);
        Button button = findViewById(R.id.installBtn);

        nativeAppInstallAdView.setImageView(imageView);
        nativeAppInstallAdView.setIconView(iconImage);
        nativeAppInstallAdView.setHeadlineView(header);
        nativeAppInstallAdView.setBodyView(body);
        nativeAppInstallAdView.setCallToActionView(button);

        // nativeAd must be set before this activity starts; a null ad, a missing icon or a null
        // image list throws here, and the empty catch leaves the views not yet filled as the
        // layout set them.
        try {
            ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAd.getBody());
            ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first image fills the banner view; an empty list leaves it unchanged.
            if (images.size() > 0) {
                ((ImageView) nativeAppInstallAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            }
        } catch (Exception e) {
        }
        nativeAppInstallAdView.setNativeAd(nativeAd);
        startCountdown();
    }


    private void startCountdown() {
        Timer timer = new Timer();
        // The first tick runs at once (delay 0), then one every 1000 ms on the Timer's own
        // background thread.
        timer.schedule(new SkipCountdownTask(this, timer), 0, 1000);
    }
}
