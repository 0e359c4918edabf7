/*
 * Shows the per-image duration and the total video length for the selected images, on two seek
 * bars and two labels. initViews reads the per-image seconds from MyApplication and sets both bars
 * and labels, and setupListeners then attaches the handlers for later changes.
 */
package com.like.video.maker.slowmotion.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MyApplication;

public class SpeedActivity extends AppCompatActivity {

    private ImageView backButton;
    private ImageView doneButton;
    MyApplication app;
    TextView totalText;
    SeekBar totalSeekBar;
    private RelativeLayout nativeLayout;
    private SeekBar photoSeekBar;
    TextView photoText;
    /**
     * Whole seconds per image, because the float scale is truncated, so 2.5 becomes 2.
     */
    int speed = 2;

    private void setupListeners() {
        this.backButton.setOnClickListener(new SpeedBackClickListener(this));
        this.doneButton.setOnClickListener(new SpeedDoneClickListener(this));
        this.totalSeekBar.setOnTouchListener(new SpeedTouchListener(this));
        this.photoSeekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));
    }

    private void initViews() {
        app = MyApplication.getInstance();
        backButton =  findViewById(R.id.image_back);
        doneButton =  findViewById(R.id.btn_done);
        totalText =  findViewById(R.id.txt_total);
        photoText =  findViewById(R.id.txt_photo);
        totalSeekBar =  findViewById(R.id.total_seekbar);
        photoSeekBar =  findViewById(R.id.photo_seekbar);
        nativeLayout=  findViewById(R.id.native_layout);
        speed = (int) app.getScale();
        // The maximum is set first, so the progress is not clamped to the default maximum of 100.
        totalSeekBar.setMax(app.getSelectedImages().size() * 10);
        // Progress is image count times seconds: 5 images at 2 s give 10 of a maximum of 50.
        totalSeekBar.setProgress((int) (app.getSelectedImages().size() * app.getScale()));
        // The photo bar uses tenths of a second from its minimum of 10, so progress 10 to 100
        // covers 1 to 10 s. For example, a 2 s duration gives progress 20.
        photoSeekBar.setProgress(((int) app.getScale()) * 10);
        // Total seconds are (count - 1) × speed: 31 images at 2 s give 60 s, shown as "01:00".
        int size = (int) (((float) (app.getSelectedImages().size() - 1)) * speed);
        totalText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(size / 60), Integer.valueOf(size % 60)}));
        photoText.setText(speed + " s");
        // Equals the default maximum, so the progress set above is not clamped.
        this.photoSeekBar.setMax(100);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_speed);

        initViews();

        // Listeners attach after initViews, so the initial progress values set there do not reach
        // them.
        setupListeners();
    }
}
