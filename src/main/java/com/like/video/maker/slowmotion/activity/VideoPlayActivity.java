/*
 * Plays one video file named in the intent extras and offers sharing, an ad tile and navigation.
 * onCreate reads "pos", then initViews reads "path" and "title", binds the views, shows a random
 * ad, links the PlayerControlView to the VideoView and starts playback. setClickListeners then
 * attaches the share, home, back and play/pause handlers. The play/pause toggle and
 * scheduleProgressUpdate share handler and progressUpdater. initViews and shareVideo both build
 * the video URI through FileProvider on Android N and later, and fall back to a file URI.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.custommediacontroller.PlayerControlView;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.TransitionHelper;
import com.like.video.maker.slowmotion.view.CustomTextView;

import java.io.File;
import java.util.Random;

public class VideoPlayActivity extends AppCompatActivity {
    VideoView videoView;
    ImageView homeBackButton;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    Handler handler = new Handler();
    SeekBar seekBar;
    TextView totalTimeText, currentTimeText;
    ImageView playPauseButton;
    boolean seeking = false;
    private String videoPath, videoTitle;
    private TextView videoTitleView;
    /**
     * scheduleProgressUpdate posts this runnable on handler, and the pause branch of the
     * play/pause toggle removes it.
     */
    Runnable progressUpdater = new VideoProgressUpdater(this);
    private ImageView downArrow;
    CustomTextView toolbarTitle;

    private LinearLayout facebookLayout;
    private LinearLayout whatsappLayout;
    private LinearLayout shareLayout, homeLayout;
    private PlayerControlView playerControls;
    ImageView adImage;
    AdManager adManager;
    /**
     * Copied from the "pos" extra, which defaults to 0. onBackPressed goes home for 0 and 1, uses
     * the default back for 2, and ignores back for any other value.
     */
    int position;

    /**
     * A package counts as installed when getPackageInfo returns without throwing.
     * NameNotFoundException or any other exception gives false.
     */
    private boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        } catch (Exception e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    private void setClickListeners() {
        whatsappLayout.setOnClickListener(new VideoPlayWhatsappListener(this));

        facebookLayout.setOnClickListener(new VideoPlayFacebookListener(this));

        shareLayout.setOnClickListener(new VideoPlayClickListener(this));

        homeLayout.setOnClickListener(new VideoPlayHomeClickListener(this));

        homeBackButton.setOnClickListener(new VideoPlayExitClickListener(this));

        downArrow.setOnClickListener(new VideoPlayNavClickListener(this));

        // Does nothing until the control view has a player. Pausing removes pending progress
        // updates before the icon changes. Starting reschedules them, so updates run only while
        // playing.
        playPauseButton.setOnClickListener(v -> {
            if (playerControls.player == null) {
                return;
            }

            if (playerControls.player.isPlaying()) {
                handler.removeCallbacks(progressUpdater);
                playPauseButton.setImageResource(R.drawable.play);
                playerControls.player.pause();
            } else {
                playerControls.player.start();
                playPauseButton.setImageResource(R.drawable.pause);
                scheduleProgressUpdate();
            }
        });
    }

    private void initViews() {
        videoPath = getIntent().getStringExtra("path");
        videoTitle = getIntent().getStringExtra("title");
        adImage = (ImageView) findViewById(R.id.nativeAdView);
        showRandomAd();
        toolbarTitle = (CustomTextView) findViewById(R.id.toolbar_title);
        downArrow = (ImageView) findViewById(R.id.down_arrow);
        homeBackButton = (ImageView) findViewById(R.id.home_back);
        // A missing or empty title means the plain share screen: it shows "Share Video" and the
        // back button. A title hides the back button and shows the down arrow instead.
        if (videoTitle == null || videoTitle.isEmpty()) {
            toolbarTitle.setText("Share Video");
            homeBackButton.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.GONE);
        } else {
            toolbarTitle.setText("");
            homeBackButton.setVisibility(View.GONE);
            downArrow.setVisibility(View.VISIBLE);
        }

        videoView = (VideoView) findViewById(R.id.VideoView);
        videoTitleView = (TextView) findViewById(R.id.video_title);
        videoTitleView.setText(videoTitle);

        facebookLayout = (LinearLayout) findViewById(R.id.layout_facebook);
        whatsappLayout = (LinearLayout) findViewById(R.id.layout_whatsapp);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share);
        homeLayout = (LinearLayout) findViewById(R.id.layout_home);

        playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);
        totalTimeText = (TextView) findViewById(R.id.total_time_text);
        currentTimeText = (TextView) findViewById(R.id.current_time_text);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        playerControls = findViewById(R.id.player_control_view);
        playerControls.setOnVisibilityChangedListener(new VideoPlayControlListener(this));
        playerControls.setNextListener(new VideoPlayPlaceholderClickListener(this));
        playerControls.setPrevListener(new VideoPlayEmptyClickListener(this));
        // Gives the control view this VideoView, then installs the control view's wrapper as the
        // VideoView's media controller.
        playerControls.setPlayer(videoView);
        videoView.setMediaController(playerControls.getMediaControllerWrapper());

        Log.d("TAG", "init: " + videoPath);
        // The "path" extra must be set, because new File(null) throws NullPointerException.
        File file = new File(videoPath);
        Uri uri = null;
        try {
            // On API 24 and later the URI comes from FileProvider with authority
            // "<package>.provider". If that throws, for example with IllegalArgumentException when
            // the file lies outside the provider's configured paths, a plain file URI is used
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception ignored) {
            uri = Uri.fromFile(file);
        }

        videoView.setVideoURI(uri);

        videoView.requestFocus();
        // VideoView accepts start() before it is prepared and begins playing once preparation
        // finishes.
        videoView.start();

        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        seekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));

        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    /**
     * Parses the string as given and views it in a new task. startActivity throws
     * ActivityNotFoundException when no app handles the URI.
     */
    public void openUri(String pName) {
        Uri pageUri = Uri.parse(pName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(pageUri);
        startActivity(intent);
    }

    public void shareVideo(String pName, String app) {
        File file = new File(videoPath);
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception ignored) {
            uri = Uri.fromFile(file);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // pName must not be null. Only the exact empty string counts as "no target package".
        boolean isNotEmpty = !pName.equalsIgnoreCase("");
        if (isNotEmpty) {
            boolean isAppInstalled = isAppInstalled(pName, this);
            if (isAppInstalled) {
                shareIntent.setPackage(pName);
            } else {
                Toast.makeText(getApplicationContext(), "Please Install " + app, Toast.LENGTH_LONG).show();
                return;
            }
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share Video"));
    }

    /**
     * nextInt(max - min + 1) + min is nextInt(4), which gives 0 to 3 inclusive, and each value
     * picks one of four ad drawables. The same index goes to VideoPlayLinkClickListener for the
     * click.
     */
    public void showRandomAd() {
        int min = 0;
        int max = 3;
        Random r = new Random();
        int i1 = r.nextInt(max - min + 1) + min;
        if (i1 == 0) {
            adImage.setImageResource(R.drawable.ic_ad_lovevideo);
        } else if (i1 == 1) {
            adImage.setImageResource(R.drawable.ic_ad_contact);
        } else if (i1 == 2) {
            adImage.setImageResource(R.drawable.ic_ad_sms);
        } else if (i1 == 3) {
            adImage.setImageResource(R.drawable.ic_ad_uvideo);
        }
        adImage.setOnClickListener(new VideoPlayLinkClickListener(this, i1));
    }

    /**
     * Each call queues one more delivery 100 ms ahead. Calling it again before the earlier post is
     * removed leaves two copies pending.
     */
    public void scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 100);
    }

    /**
     * Positions 0 and 1 both enable TransitionHelper, reopen HomeActivity with CLEAR_TOP and
     * finish this activity. Position 2 uses the default back. Any other value swallows the press
     * and skips the animation below.
     */
    @Override
    public void onBackPressed() {
        if (position == 0) {
            TransitionHelper.isEnabled = true;
            Intent i1 = new Intent(VideoPlayActivity.this, HomeActivity.class);
            i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i1);
            finish();
        } else if (position == 1) {
            TransitionHelper.isEnabled = true;
            Intent i1 = new Intent(VideoPlayActivity.this, HomeActivity.class);
            i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i1);
            finish();
        } else if (position == 2) {
            super.onBackPressed();
        } else {
            return;
        }
        // Runs after either the home launch or the default back, so both exits slide down.
        VideoPlayActivity.this.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        position = getIntent().getIntExtra("pos", 0);
        adManager = AdManager.getInstance(this);
        // initViews assigns every view field that setClickListeners uses, so it has to run first
        // to avoid null listeners targets.
        initViews();
        setClickListeners();
    }
}
