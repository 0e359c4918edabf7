/*
 * Runs the home screen. onCreate reads the configured ad network, finds the icons and starts their
 * scale animations, gives each icon a click listener, then loads a banner for that network.
 * onActivityResult turns a picked video (request 1001) into a VideoEditorActivity launch, possibly
 * after an interstitial. Each onResume retries ads while adsLoaded is false, may launch a
 * full-screen ad once per TransitionHelper flag, and deletes temp folders on external storage when
 * storage permission is held. A static handler and queue are shared across instances, and
 * initViews posts launchRunnable 250 ms ahead.
 */
package com.like.video.maker.slowmotion.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.banners.BannerView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.imageview.ShapeableImageView;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.FullScreenAdLauncher;
import com.like.video.maker.slowmotion.utils.MediaUtils;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;
import com.mopub.mobileads.MoPubView;
import com.spx.library.Util_extKt;

import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.File;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

public class HomeActivity extends AppCompatActivity {

    FrameLayout adContainer;
    /**
     * Static, so every HomeActivity instance and any thread share one queue; ConcurrentLinkedQueue
     * allows adding and polling from different threads without locks.
     */
    protected static final Queue<Callable> pendingCallables = new ConcurrentLinkedQueue<>();
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that initializes
     * this class, and throws there if that thread has none.
     */
    protected static final Handler mainHandler = new Handler();
    protected static final Runnable launchRunnable = new HomeTaskQueueRunner();
    /**
     * Each call queues another run 250 ms later; postDelayed does not merge duplicates, so two
     * calls within 250 ms run launchRunnable twice.
     */
    public static void postDelayedLaunch() {
        mainHandler.postDelayed(launchRunnable, 250);
    }
    LinearLayout topLayout;
    ShapeableImageView tempImageView;

    private ImageView slideshowIcon;
    private ImageView editorIcon;
    private ImageView myWorkIcon;
    ImageView statusSaverIcon;
    ImageView messageIcon;
    ImageView bankBalanceIcon;
    ImageView sixTinIcon;
    ImageView adWordJumpIcon;
    ImageView adBrainIcon;

    /**
     * Overwritten by each successful pick in onActivityResult; a null from getPath makes the
     * activity finish instead of opening the editor.
     */
    private String selectedVideoPath = "";
    AdManager adHelper;
    /**
     * Never set to true in this class; while it stays false, every onResume calls loadAds again.
     */
    public boolean adsLoaded = false;
    /**
     * Set in onCreate before loadAds; loadAds calls equalsIgnoreCase on it, so a null network name
     * throws there.
     */
    String adType;

    /**
     * Needs initViews to have run first: each icon field is null until then, and
     * setOnClickListener on it would throw.
     */
    private void bindClickListeners() {
        this.slideshowIcon.setOnClickListener(new HomeGalleryClickListener(this));
        this.editorIcon.setOnClickListener(new HomePickVideoClickListener(this));
        this.myWorkIcon.setOnClickListener(new HomeMyWorkClickListener(this));
        sixTinIcon.setOnClickListener(new SixTinClickListener(this));
        bankBalanceIcon.setOnClickListener(new BankBalanceClickListener(this));
        messageIcon.setOnClickListener(new MessageClickListener(this));
        statusSaverIcon.setOnClickListener(new StatusSaverClickListener(this));
        adBrainIcon.setOnClickListener(new AdBrainClickListener(this));
        adWordJumpIcon.setOnClickListener(new AdWordJumpClickListener(this));
    }

    private void initViews() {
        postDelayedLaunch();
        this.topLayout = findViewById(R.id.top_layout);
        this.slideshowIcon = findViewById(R.id.img_slideshow);
        this.editorIcon = findViewById(R.id.image_editor);
        this.myWorkIcon = findViewById(R.id.image_mywork);
        statusSaverIcon = findViewById(R.id.status_saver);
        messageIcon = findViewById(R.id.message);
        bankBalanceIcon = findViewById(R.id.bankBalance);
        sixTinIcon = findViewById(R.id.image_6tin);
        adWordJumpIcon = findViewById(R.id.adWordJump);
        adBrainIcon = findViewById(R.id.adBrain);

        // Must follow the lookups, because the animators target icon fields that are null before
        // findViewById.
        startIconAnimations();

        tempImageView = findViewById(R.id.tempImageView);
        float ratio = getResources().getDimension(R.dimen._8sdp);
        ShapeableImageView image = tempImageView;
        // Each corner gets corner family 0 and a size of R.dimen._8sdp, which getDimension returns
        // in pixels, so all four corners match.
        ShapeAppearanceModel.Builder overAll = image.getShapeAppearanceModel().toBuilder();
        overAll.setTopRightCorner(0, ratio);
        overAll.setTopLeftCorner(0, ratio);
        overAll.setBottomLeftCorner(0, ratio);
        overAll.setBottomRightCorner(0, ratio);

        image.setShapeAppearanceModel(overAll.build());
    }

    ////////delete a directory and all its contents///////////
    public void deleteRecursively(File src) {
        if (src.isDirectory()) {
            File[] files = src.listFiles();
            if (files != null) for(File f : files) deleteRecursively(f);
        }
        src.delete();
    }

    ///////////delete a directory and all its contents//////////
    public void clearDirectory(File src) {
        if (src.isDirectory()) {
            File[] files = src.listFiles();
            if (files != null) for(File f : files) clearDirectory(f);
        }
        src.delete();
    }

    public void startIconAnimations() {
        // scaleX plays keyframes 1, 1.25, 0.75, 1.15, 1 over 1000 ms and repeats forever with
        // ease-in-out; scaleX1 does the same for adBrainIcon.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(adWordJumpIcon, "scaleX", 1f, 1.25f, 0.75f, 1.15f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(adWordJumpIcon, "scaleY", 1f, 0.75f, 1.25f, 0.85f, 1f);
        scaleX.setDuration(1000);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX.start();

        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(adBrainIcon, "scaleX", 1f, 1.25f, 0.75f, 1.15f, 1f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(adBrainIcon, "scaleY", 1f, 0.75f, 1.25f, 0.85f, 1f);
        scaleX1.setDuration(1000);
        scaleX1.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX1.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX1.start();

        // Each of the four checks draws its own nextInt(5) + 1, a value from 1 to 5, and pulses
        // its icon between 0.8 and 1.0 scale when the draw hits that check's number. Each icon
        // therefore pulses independently with probability 1/5, and anywhere from none to all four
        // may pulse on one launch.
        if (new Random().nextInt(5) + 1 == 3) {
            PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f, 0.8f);
            PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f, 0.8f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(statusSaverIcon, scaleX2, scaleY2);
            objectAnimator.setDuration(1000);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.start();
        }

        if (new Random().nextInt(5) + 1 == 2) {
            PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f, 0.8f);
            PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f, 0.8f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(messageIcon, scaleX2, scaleY2);
            objectAnimator.setDuration(1000);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.start();
        }

        if (new Random().nextInt(5) + 1 == 4) {
            PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f, 0.8f);
            PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f, 0.8f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(bankBalanceIcon, scaleX2, scaleY2);
            objectAnimator.setDuration(1000);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.start();
        }

        if (new Random().nextInt(5) + 1 == 1) {
            PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f, 0.8f);
            PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f, 0.8f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(sixTinIcon, scaleX2, scaleY2);
            objectAnimator.setDuration(1000);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.start();
        }

    }

    public void loadAds() {
        // Network names compare case-insensitively; a name matching none of the three loads no
        // banner and leaves adsLoaded as it is.
        if (adType.equalsIgnoreCase(AppConstants.admobName)) {
            loadAdMobAd();
        } else if (adType.equalsIgnoreCase(AppConstants.facebookName)) {
            loadFacebookBanner();
        } else if (adType.equalsIgnoreCase(AppConstants.appnextName)) {
            loadAppNextBanner();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK makes the three main icons visible again.
        if (resultCode == RESULT_OK) {
            // Only request 1001 is handled; an OK result for any other request code does nothing.
            if (requestCode == 1001) {
                // Returns without finishing when no data Uri came back, so the home screen stays
                // open.
                if (data == null || data.getData() == null) {
                    Log.e("TAG 1", "selected video path = null!");
                    return;
                }
                // Resolves the picked content through getVideoItem to a file path; a null path is
                // handled below by finishing this activity.
                selectedVideoPath = Util_extKt.getVideoItem(getContentResolver(), data).getPath();
                try {
                    if (selectedVideoPath == null) {
                        Log.e("TAG", "selected video path = null!");
                        finish();
                    } else {
                        // The interstitial shows only with a network connection and while the
                        // static showAdOnVideoPick flag is true. Clearing the flag afterwards
                        // keeps later picks in this process from showing it again unless other
                        // code sets it back.
                        if (MediaUtils.isNetworkAvailable(HomeActivity.this) && MyApplication.showAdOnVideoPick) {
                            adHelper.showInterstitial(1);
                            MyApplication.showAdOnVideoPick = false;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("VideoPath", selectedVideoPath);
                        Intent intent = new Intent(HomeActivity.this, VideoEditorActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e("TAG", e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            slideshowIcon.setVisibility(View.VISIBLE);
            editorIcon.setVisibility(View.VISIBLE);
            myWorkIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The portrait lock is requested on every API level except 26, where the activity keeps
        // the default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_home);
        // The network must be read before loadAds, which branches on adType, and
        // bindClickListeners needs the views that initViews found.
        adType = AdConfig.getAdNetwork(this);
        initViews();
        bindClickListeners();
        adHelper = AdManager.getInstance(this);
        loadAds();
    }

    @Override
    protected void onDestroy() {
        // adHelper is set in onCreate, so this assumes onCreate completed; the MoPub interstitial
        // and view are destroyed only when present.
        if (adHelper.getMopubInterstitial() != null) {
            adHelper.getMopubInterstitial().destroy();
        }
        if (moPubView != null) {
            moPubView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!adsLoaded) {
            loadAds();
        }

        // The flag is one-shot: it is cleared before launching so later resumes do not launch
        // again, and nothing launches while the activity is finishing or destroyed.
        if (TransitionHelper.isEnabled && !isDestroyed() && !isFinishing()) {
            TransitionHelper.isEnabled = false;
            new FullScreenAdLauncher(this).launch();
        }

        // Runs on every resume; any exception from the permission check or the deletions is
        // printed, and onResume still completes.
        try {
            // Either read or write access is enough to try the cleanup.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //remove all temp files
                clearDirectory(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name) + "/" + getString(R.string.temp_folder)));
                // Besides the folder named by folder_name, three fixed folders under LikeVideo are
                // cleared, and clearDirectory removes those folders themselves as well.
                clearDirectory(new File(Environment.getExternalStorageDirectory() + "/LikeVideo/" + getString(R.string.temp_folder)));
                clearDirectory(new File(Environment.getExternalStorageDirectory() + "/LikeVideo/.temp"));
                clearDirectory(new File(Environment.getExternalStorageDirectory() + "/LikeVideo/crop"));
                //remove all temp music files
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/LikeVideo/" + getString(R.string.temp_music_folder)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdMobAd() {
        // The SDK is initialized with the configured app id before the banner load is requested.
        MobileAds.initialize(this, AdConfig.getAdmobAppId(this));

        adHelper = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadAdmobBanner(this, adContainer);
        // The listener is attached after loadAdmobBanner returns, on whatever banner
        // getAdmobBanner now holds.
        adHelper.getAdmobBanner().setAdListener(new HomeAdListener(this));
    }

    BannerView appNextBanner;
    public void loadAppNextBanner() {
        adHelper = AdManager.getInstance(this);
        appNextBanner = findViewById(R.id.app_next_banner);
        // The Appnext banner starts hidden; nothing in this method makes it visible.
        appNextBanner.setVisibility(View.GONE);
        adHelper.loadAppnextBanner(appNextBanner);
        appNextBanner.setBannerListener(new HomeBannerListener(this));
    }

    LinearLayout bannerContainer;
    public void loadFacebookBanner() {
        adHelper = AdManager.getInstance(this);
        bannerContainer = findViewById(R.id.banner_container);
        adHelper.loadFacebookBanner(bannerContainer);
    }

    MoPubView moPubView;

    /**
     * Moves the view left by its full width over 500 ms; a view not yet laid out has width 0 and
     * does not move. TranslateAnimation only shifts drawing, so the view's real position is
     * unchanged. The listener set after startAnimation still gets callbacks, because the animation
     * begins on the next frame.
     */
    public void slideOutLeft(final View view) {
        TranslateAnimation animation = new TranslateAnimation(0 , -view.getWidth(), 0 , 0);
        animation.setDuration(500);
        view.startAnimation(animation);
        animation.setAnimationListener(new HomeSlideOutListener(this, view));
    }
}
