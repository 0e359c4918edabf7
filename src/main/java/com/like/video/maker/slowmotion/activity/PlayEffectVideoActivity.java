/*
 * Runs the slideshow preview screen. Each selected image becomes a clip of app.getScale() seconds
 * in the shared IEManager engine, which plays in an IEPreviewView; an optional looping MediaPlayer
 * plays music beside it. A timeline of ImageGroup entries, one per image and each two thumbnails
 * wide, turns a scroll offset into a fraction of its total width; notifyPosition turns that
 * fraction into an engine seek, seek bar progress and time labels. Changes to images, durations,
 * transitions or music go through refreshPreview or rebuildPreview, which re-add clips between
 * clearClips and applyClips. Results from the picker, editor, sticker, frame, subtitle and
 * duration screens arrive in onActivityResult, and ExportVideoTask merges the chosen frame into
 * the images before saveAsVideo writes the MP4.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.createchance.imageeditor.IEPreviewView;
import com.createchance.imageeditor.IEManager;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.EffectAdapter;
import com.like.video.maker.slowmotion.adapter.FrameAdapter;
import com.like.video.maker.slowmotion.adapter.PreviewAdapter;
import com.like.video.maker.slowmotion.adapter.ThemeAdapter;
import com.like.video.maker.slowmotion.panel.BottomPanel;
import com.like.video.maker.slowmotion.panel.ControlPanel;
import com.like.video.maker.slowmotion.adapter.MyWorkAdapter;
import com.like.video.maker.slowmotion.data.Transition;
import com.like.video.maker.slowmotion.media.model.ImageSettings;
import com.like.video.maker.slowmotion.view.sticker.TextStickerView;
import com.like.video.maker.slowmotion.listener.ValueCallback;
import com.like.video.maker.slowmotion.service.ImageCreatorService;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.AssetJsonLoader;
import com.like.video.maker.slowmotion.utils.DensityUtils;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;
import com.mopub.mobileads.MoPubView;
import com.warkiz.widget.IndicatorSeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class PlayEffectVideoActivity extends AppCompatActivity implements ValueCallback, FrameAdapter.FrameSelectListener, EffectAdapter.EffectActionListener, ThemeAdapter.OnThemeSelectedListener, PreviewAdapter.PreviewClickListener {
    /**
     * Static, so it is shared by every instance: onResume sets it once and onDestroy clears it.
     */
    private static boolean isActivityRunning;
    private TextView doneText;
    private LinearLayout effectButton;
    LinearLayout bannerContainer;
    private LinearLayout musicButton;
    BannerView appNextBanner;
    private LinearLayout frameButton;
    private LinearLayout speedButton;
    private LinearLayout exportProgressLayout;
    private LinearLayout subtitleButton;
    private IEPreviewView previewView;
    private RelativeLayout waitLayout;
    List<Transition> transitions;
    RelativeLayout stickerLayout;
    /**
     * Sum of clip lengths in milliseconds; each image adds app.getScale() * 1000, so 5 images at
     * 2.5 s give 12500.
     */
    private long totalDuration;
    ImageView playPauseButton;
    private LinearLayout loaderLayout;
    private TextView timeText;
    private SeekBar playSeekBar;
    /**
     * Timer from startPlayback; it is cancelled on pause, back, removal and destroy, and a new
     * Timer is made on each restart.
     */
    Timer playTimer;
    private TextView endTimeText;
    private LinearLayout mainLayout;
    private ArrayList<MediaItem> selectedImages;
    LinearLayout effectPanel;
    private RecyclerView effectRecycler;
    RecyclerView effectList;
    private RequestManager requestManager;
    RecyclerView imageList;
    MyApplication app;
    PreviewAdapter thumbnailAdapter;
    private IndicatorSeekBar durationSeekBar;
    ImageView effectBack;
    private MediaPlayer mediaPlayer;
    /**
     * Timeline sizes in pixels, set by rebuildImageGroups and initImageGroups. At 3 px per dp on a
     * 1080 px screen: itemWidth 120, itemPadding and gapWidth 24, leftOffset 540 - 24 = 516.
     */
    int itemWidth;
    ThemeAdapter effectTimeline;
    int screenWidth;
    private ImageView frameImage;
    int itemPadding;
    private TextStickerView stickerView;
    int leftOffset;
    private LinearLayout photoButton;
    int rightOffset;
    ControlPanel controlPanel;
    BottomPanel audioCutPanel;
    int gapWidth;
    int lineWidth;
    private ImageView closeImage;
    /**
     * One group per selected image after rebuildImageGroups, or just two after initImageGroups.
     */
    List<ImageGroup> imageGroups;
    private TextView rangeStartText;
    TextView selectedTimeText;
    private TextView rangeEndText;
    /**
     * Timer from startPlaybackTimer, used while a single transition is being previewed.
     */
    Timer previewTimer;
    ImageView rangePlayButton;
    String durationText;
    CrystalRangeSeekbar rangeSeekBar;
    private TextView ringDoneButton;
    String trimmedMusicPath;
    androidx.appcompat.app.AlertDialog trimDialog;
    ImageSettings editingSticker;
    HorizontalScrollView scrollView;
    FrameLayout adContainer;
    LinearLayout editLayout;
    AdManager adManager;
    ImageView frameBack;
    RecyclerView frameRecycler;
    FrameAdapter frameAdapter;
    LinearLayout frameLayout;
    LinearLayout speedLayout;
    Drawable frameDrawable;
    ImageView speedBack;
    RecyclerView imageRecycler;
    Uri selectedMusicUri;
    EffectAdapter effectAdapter;
    private ImageView imageBack;
    LinearLayout progressLayout;
    /**
     * Request code for ProgressShowActivity; it is assigned in the constructor.
     */
    public final int requestCodeExport;
    int frameIndex = 0;
    boolean hasChanges = false;
    /**
     * Overwritten with app.getScale() in findViews.
     */
    float playbackSpeed = 2.0f;
    ArrayList<View> stickerViews = new ArrayList<>();
    private ArrayList<View> frameViews = new ArrayList<>();
    int speedLevel = 2;
    int speedIndex = 0;
    public String adType = "admob";
    boolean autoScroll = true;
    public int currentEffectIndex = 0;
    int selectedImageIndex = 0;
    /**
     * While true, notifyPosition also seeks the engine; when false, only the seek bar and labels
     * follow the scroll.
     */
    boolean isPlaying = true;
    boolean pausedByUser = false;
    int selectedFrame = 0;
    /**
     * Group currently under the scroll position. It is first set to the first group when the
     * groups are built.
     */
    ImageGroup selectedGroup = null;
    boolean isPlayingPreview = false;
    /**
     * Set by notifyPosition once progress passes 0.55 in transition preview, or 0.99 otherwise.
     */
    public boolean isAtEnd = false;

    /**
     * 2002 is the request code passed to startActivityForResult when the export progress screen
     * opens.
     */
    public PlayEffectVideoActivity() {
        requestCodeExport = 2002;
    }

    /**
     * Appends one clip per selected image and does not clear the engine's existing clips, so
     * refreshPreview calls clearClips first. The compound += casts the float sum back to long: 4
     * images at 2.5 s give 10000 ms.
     */
    private void applyDurations() {
        totalDuration = 0;

        for (int i = 0; i < app.getSelectedImages().size(); i++) {
            IEManager.getInstance().addClip(
                    app.getSelectedImages().get(i).getName(),
                    (long) (app.getScale() * 1000)
            );
            totalDuration += app.getScale() * 1000;
        }

    }

    /**
     * onThemeSelected indexes this list by adapter position.
     */
    private void loadTransitions() {
        transitions = AssetJsonLoader.loadList(this, "transitions/transition_list.json", Transition.class);
    }

    /**
     * Places the visible groups left to right. The first starts at leftOffset + gapWidth, and each
     * next one starts after the previous width plus one gap. With the example sizes, 240 px wide
     * groups start at 540, then 804.
     */
    private void layoutGroups() {
        int left = leftOffset + 0 + gapWidth;
        for (ImageGroup imageGroup : imageGroups) {
            if (imageGroup.isHidden) continue;

            imageGroup.updateMeasuredBounds(left);
            left += imageGroup.getSrcWidthSum() + gapWidth;
        }
    }

    /**
     * Does nothing without a player, and pauses only one that is playing.
     */
    final void pauseMusic() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * Music stays silent while the loader is shown. notifyPosition hides the loader on its first
     * call, so playback can start only after that.
     */
    private void resumeMusic() {
        if (loaderLayout.getVisibility() != View.VISIBLE) {
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        }
    }

    /**
     * Builds a fresh looping player from app.getMusicPath() and prepares it synchronously, but
     * does not start it; resumeMusic does that. Failures are only printed. Any earlier player is
     * not released here; onMusicApplied releases it first.
     */
    final void preparePlayer() {
        if (app.getMusicPath() != null) {

            mediaPlayer = new MediaPlayer();
            try {
                try {
                    mediaPlayer.setDataSource(app.getMusicPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            mediaPlayer.setLooping(true);
            try {
                mediaPlayer.prepare();
            } catch (IllegalStateException e3) {
                e3.printStackTrace();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * The trimmed music is now app.getMusicPath(): the looping player is rebuilt from it and the
     * preview restarts.
     */
    void onMusicApplied() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        preparePlayer();
        refreshPreview();
    }

    /**
     * Changes the length of clips already in the engine by index instead of adding new ones, so
     * the engine must hold one clip per selected image.
     */
    final void applyImageDurations() {
        totalDuration = 0;

        for (int i = 0; i < app.getSelectedImages().size(); i++) {
            IEManager.getInstance().setClipDuration(
                    i,
                    (long) (app.getScale() * 1000)
            );

            totalDuration += app.getScale() * 1000;
        }
    }

    /**
     * The result is the size of the first bitmap, and the second is stretched to fit it: a 500x500
     * frame over a 1080x1920 photo is scaled to 1080x1920 and drawn on top.
     */
    public static Bitmap overlayBitmaps(Bitmap bitmap, Bitmap bitmap2) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap2, bitmap.getWidth(), bitmap.getHeight(), true), 0.0f, 0.0f, null);
        return createBitmap;
    }
    /**
     * Writes into the Effect output directory under the given name and replaces any file already
     * there. PNG is lossless, so the quality value 90 has no effect.
     */
    private void saveBitmapPng(Bitmap bitmap, String name) {
        File file = new File(AppFileUtils.getOutputDir("Effect", 0), name);
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Treats the URI string as a file path and prepares a separate player only to read the track
     * length. That player is then shared by the close, play and done listeners. The range seek bar
     * runs from 0 to the length in milliseconds.
     */
    void showTrimDialog(View view, Uri uri) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        String outputFilePath = new File(uri.toString()).getAbsolutePath();
        try {
            Log.d("TAG", "initViewofDialog: " + new File(uri.toString()));
            mediaPlayer.setDataSource(outputFilePath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        durationText = String.valueOf(mediaPlayer.getDuration());
        int timeInMillisec = Integer.parseInt(durationText);

        closeImage = (ImageView) view.findViewById(R.id.img_close);
        rangeStartText = (TextView) view.findViewById(R.id.txt_strttime);
        selectedTimeText = (TextView) view.findViewById(R.id.txt_selected_time);
        rangeEndText = (TextView) view.findViewById(R.id.txt_end_time);
        rangePlayButton = (ImageView) view.findViewById(R.id.img_play);
        rangeSeekBar = (CrystalRangeSeekbar) view.findViewById(R.id.rangeSeekbar1);
        ringDoneButton = (TextView) view.findViewById(R.id.txt_ring_done);

        closeImage.setOnClickListener(new PlayPauseOverlayListener(this, mediaPlayer));
        rangePlayButton.setOnClickListener(new PlayToggleListener(this, mediaPlayer));
        ringDoneButton.setOnClickListener(new ExportClickListener(this, mediaPlayer, outputFilePath, uri));
        // Minutes and seconds are each taken modulo 60: 185000 ms gives "03:05".
        long duration = TimeUnit.MILLISECONDS.toMinutes(timeInMillisec) % TimeUnit.HOURS.toMinutes(1);
        long sec = TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) % TimeUnit.MINUTES.toSeconds(1);
        String str = String.format("%02d:%02d", duration, sec);
        rangeEndText.setText("" + str);
        rangeSeekBar.setMaxValue(timeInMillisec);
        rangeSeekBar.setOnRangeSeekbarChangeListener(new PlayEffectRangeTimeListener(this));
    }



    /**
     * Keeps only one sticker in edit mode: the previous one is cleared before the new one is
     * marked. Exceptions, such as a null sticker, are swallowed.
     */
    private void setEditingSticker(final ImageSettings sticker) {
        try {
            if (this.editingSticker != null) {
                this.editingSticker.setInEdit(false);
            }
            this.editingSticker = sticker;
            this.editingSticker.setInEdit(true);
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns quietly when the source file is missing. Otherwise it copies in 1 KB chunks, adds a
     * MediaStore audio row with the path and modified time, notifies observers and asks the media
     * scanner to index the copy. Any exception is only printed.
     */
    void copyAudioFile(File audioFile, File filename) {

        if (!audioFile.exists()) {
            return;
        }

        try {
            FileInputStream fileInputStream = new FileInputStream(audioFile);
            FileOutputStream copyStream = new FileOutputStream(filename);
            byte[] buf = new byte[1024];
            int len;
            while ((len = fileInputStream.read(buf)) > 0) {
                copyStream.write(buf, 0, len);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, filename.getPath());
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, filename.lastModified());
            getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

            Uri contentUri;

            // From API 24 the URI to notify comes from the app's FileProvider authority; earlier
            // versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.like.video.maker.slowmotion.provider", filename);
            } else {
                contentUri = Uri.fromFile(filename);
            }
            getContentResolver().notifyChange(contentUri, null);
            Intent intent;
            // From KitKat a single-file scan request is broadcast; older versions get a
            // media-mounted broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(filename));
            } else {
                intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(filename));
            }
            this.sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Arguments are joined with a trailing space after each. Both range ends are truncated to
     * whole seconds before subtracting, so a range of 1500 to 9800 ms gives 9 - 1 = 8 s.
     */
    void runTrimCommand(String[] args) {
        StringBuffer command = new StringBuffer();
        for (int i = 0; i < args.length; i++) {
            command.append(args[i] + " ");
        }

        // The seek bar values are cast to Long, so it must report longs.
        Long rangeEnd = (Long) rangeSeekBar.getSelectedMaxValue();
        Long rangeStart = (Long) rangeSeekBar.getSelectedMinValue();
        long duration = rangeEnd / 1000 - rangeStart / 1000;
        // The joined command and the whole-second length go to FfmpegRunner, with
        // PlayEffectProcessCallback as the callback.
        ffmpeg.FfmpegRunner.execute(command.toString(), duration, new PlayEffectProcessCallback(this));
    }

    /**
     * Every view field must already be set by findViews, so this runs after it in onCreate.
     */
    private void setClickListeners() {
        effectBack.setOnClickListener(new EffectBackClickListener(this));
        mainLayout.setOnClickListener(view -> {
            Log.d("TAG", "onClick: mainlayot");
            hideInlineEditors();
        });
        playSeekBar.setOnSeekBarChangeListener(new PlaySeekBarListener(this));

        // The first press only closes an open effect or frame panel and restores the editing rows.
        // Otherwise it stops both timers, clears app.items and goes back. The overridden
        // onBackPressed finds no panel open and repeats the cleanup before finishing.
        imageBack.setOnClickListener(view -> {
            if (effectPanel.getVisibility() == View.VISIBLE || frameLayout.getVisibility() == View.VISIBLE) {
                speedLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                effectPanel.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
            } else {
                if (playTimer != null) {
                    playTimer.cancel();
                }
                if (previewTimer != null) {
                    previewTimer.cancel();
                }
                app.items.clear();
                MyApplication.isNavigating = true;
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
            }
        });


        // The result returns under 103. There a sticker choice is forwarded to the sticker branch
        // and the preview is refreshed.
        photoButton.setOnClickListener(view -> {
            MyApplication.isNavigating = true;
            app.isBusy = true;
            startActivityForResult(
                    new Intent(PlayEffectVideoActivity.this, ImageEditActivity.class)
                            .putExtra("extra_from_preview", true),
                    103
            );
            overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
            );
        });



        // Pausing cancels both timers, which cannot be rescheduled once cancelled. That is why
        // resuming goes through startPlayback, which makes a new Timer. pausedByUser records that
        // the pause came from this button.
        playPauseButton.setOnClickListener(view -> {
            isPlayingPreview = false;
            if (isPlaying) {

                 pauseMusic();

                if (playTimer != null) {
                    playTimer.cancel();
                }
                if (previewTimer != null) {
                    previewTimer.cancel();
                }
                playPauseButton.setImageResource(R.drawable.play);
                playPauseButton.setVisibility(View.VISIBLE);

                isPlaying = false;
                pausedByUser = true;
            } else {
                resumeMusic();
                pausedByUser = false;
                startPlayback();
                isPlaying = true;
            }
        });


        // Swaps the scroll and edit rows for the duration panel; speedBack swaps them back and
        // also hides the frame panel.
        speedButton.setOnClickListener(view -> {

            scrollView.setVisibility(View.GONE);
            speedLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);

        });
        speedBack.setOnClickListener(view -> {

            speedLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);

        });


        // A long press opens the duration screen; its result comes back under 600.
        speedButton.setOnLongClickListener(v -> {
            startActivityForResult(new Intent(PlayEffectVideoActivity.this, SpeedActivity.class), 600);
            return true;
        });

        // Request 1000 is answered in onActivityResult by a refresh task posted after 1 s.
        subtitleButton.setOnClickListener(v -> {
            MyApplication.isNavigating = true;
            app.isBusy = true;
            startActivityForResult(new Intent(PlayEffectVideoActivity.this, SubtitleActivity.class), 1000);
        });

        // The remaining buttons delegate to listener classes that hold this activity.
        durationSeekBar.setOnSeekChangeListener(new PlayEffectDurationSeekListener(this));

        doneText.setOnClickListener(new PlayEffectDoneClickListener(this));

        effectButton.setOnClickListener(new PlayEffectResetClickListener(this));

        musicButton.setOnClickListener(new PlayEffectSongListClickListener(this));

        frameButton.setOnClickListener(new FrameButtonClickListener(this));

        frameBack.setOnClickListener(new FrameBackClickListener(this));
    }


    /**
     * The English-locale pattern gives underscored parts with a short month name, such as
     * video_<year>_<Mon>_<dd>_<HH>_<mm>_<ss>.mp4, so the names sort by second.
     */
    private String createOutputFileName() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH);
        String currentDateAndTime = sdf.format(new Date());

        return "video" +
                "_" +
                currentDateAndTime +
                ".mp4";

    }

    /**
     * Must run after applyDurations, since the end label reads totalDuration, and after
     * effectAdapter is created. If a step inside the try fails, a toast shows the message and the
     * fields after it stay null.
     */
    private void findViews() {

        exportProgressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        effectPanel = (LinearLayout) findViewById(R.id.effectLayout);
        effectBack = (ImageView) findViewById(R.id.effectBack);

        effectList = findViewById(R.id.effecttView);
        effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectList.setNestedScrollingEnabled(false);

        imageList = (RecyclerView) findViewById(R.id.imageListView);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setNestedScrollingEnabled(false);

        effectBack = (ImageView) findViewById(R.id.effectBack);
        editLayout = (LinearLayout) findViewById(R.id.editLayout);

        try {

            playbackSpeed = app.getScale();
            requestManager = Glide.with(this);
            MyApplication.isNavigating = false;
            scrollView = (HorizontalScrollView) findViewById(R.id.horizontalscrollview);
            durationSeekBar = (IndicatorSeekBar) findViewById(R.id.duration_seekbar);
            speedLayout = (LinearLayout) findViewById(R.id.speedLayout);
            speedBack = (ImageView) findViewById(R.id.speedBack);
            imageBack = (ImageView) findViewById(R.id.image_back);
            doneText = (TextView) findViewById(R.id.txt_done);
            frameImage = (ImageView) findViewById(R.id.ivFrame);
            photoButton = (LinearLayout) findViewById(R.id.layout_photo);
            stickerLayout = (RelativeLayout) findViewById(R.id.layout_add_sticker);
            playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);
            loaderLayout = (LinearLayout) findViewById(R.id.flLoader);
            // The loader stays up until notifyPosition first runs; while it shows, resumeMusic
            // will not start the music.
            loaderLayout.setVisibility(View.VISIBLE);
            timeText = (TextView) findViewById(R.id.tvTime);
            playSeekBar = (SeekBar) findViewById(R.id.sbPlayTime);
            endTimeText = (TextView) findViewById(R.id.tvEndTime);
            mainLayout = (LinearLayout) findViewById(R.id.main_layout);
            waitLayout = (RelativeLayout) findViewById(R.id.wait_layout);
            waitLayout.setVisibility(View.GONE);


            effectRecycler = findViewById(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            effectRecycler.setLayoutManager(layoutManager);

            effectButton = (LinearLayout) findViewById(R.id.layout_effect);
            musicButton = (LinearLayout) findViewById(R.id.layout_music);
            frameButton = (LinearLayout) findViewById(R.id.layout_frame);
            speedButton = (LinearLayout) findViewById(R.id.layout_speed);
            subtitleButton = (LinearLayout) findViewById(R.id.layout_subtitle);
            frameRecycler = (RecyclerView) findViewById(R.id.frameListView);
            frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            frameBack = (ImageView) findViewById(R.id.frameBack);
            frameLayout = (LinearLayout) findViewById(R.id.frameLayout);
            selectedImages = app.getSelectedImages();

            // 12500 ms gives 12500 / 1000 / 60 = 0 and 12 % 60 = 12, so the label reads "00:12".
            endTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                    totalDuration / 1000 / 60,
                    totalDuration / 1000 % 60));

            imageRecycler = findViewById(R.id.effecttWithImageView);
            imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            imageRecycler.setAdapter(effectAdapter);
            // The adapter's time step is taken from the duration bar's current progress.
            effectAdapter.setTimeStep(durationSeekBar.getProgress());
            effectAdapter.reload();
            progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(app, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Negative scroll offsets are logged and ignored. Otherwise each visible group owns the window
     * [left, left + width], and the group whose window holds posX becomes selected. With
     * leftOffset 516, gap 24 and 240 px groups, a scroll of 300 gives posX 840, which falls in the
     * second window, 804 to 1044.
     */
    public void onScrollPositionChanged(int srclscrollPosOfRecyclerView, int currentSelectedIndex, int len, int aLen) {
        if (srclscrollPosOfRecyclerView < 0) {
            com.createchance.imageeditor.utils.Logger.e("PlayEffectVideoActivity", "Position X is out of range, should between: [" + (leftOffset + gapWidth) + "] " + srclscrollPosOfRecyclerView);
            return;
        }

        // find the image group under the scroll position
        int left = leftOffset + gapWidth;
        // scroll position including the left offset
        int posX = srclscrollPosOfRecyclerView + left;

        for (ImageGroup imageGroup : imageGroups) {
            if (imageGroup.isHidden) {
                continue;
            }

            if (posX >= left && posX <= left + imageGroup.getSrcWidthSum()) {
                if (selectedGroup != imageGroup && gapWidth == 0) {
                    selectedGroup.notifyPosition(posX - leftOffset + gapWidth, posX - leftOffset + gapWidth);
                }
                if (selectedGroup != null) {
                    selectedGroup.isSelected = false;
                }
                imageGroup.isSelected = true;
                selectedGroup = imageGroup;
            } else {
                imageGroup.isSelected = false;
            }

            // increase left
            left += (imageGroup.getSrcWidthSum() + gapWidth);

        }
        // Bounds are re-measured before the selected group turns the offset into a seek.
        layoutGroups();
        if (selectedGroup != null) {
            selectedGroup.notifyPosition(srclscrollPosOfRecyclerView, len);
        }
    }

    /**
     * A BitmapDrawable gives its bitmap directly; any other drawable is set as is. Each sticker
     * starts at 0.3 scale, is kept in stickerViews, is added to the overlay layout and becomes the
     * sticker in edit mode.
     */
    public void addStickerView(final Drawable drawable) {
        final ImageSettings stickerView = new ImageSettings(this);
        if (drawable instanceof BitmapDrawable) {
            stickerView.setBitmap(((BitmapDrawable) drawable).getBitmap());
        } else {
            stickerView.setImageDrawable(drawable);
        }

        stickerView.setScale(0.3f);


        stickerView.setOperationListener(new EffectViewCallback(this, stickerView));
        Log.d("TAG", "addStickerview: " + frameImage.getWidth() + "    " + frameImage.getHeight());
        stickerViews.add(stickerView);
        stickerLayout.addView(stickerView);

        setEditingSticker(stickerView);

    }

    /**
     * Does nothing while stickerView is null.
     */
    public void setStickerFont(String fontName) {
        if (stickerView != null) {
            stickerView.setStickerFont(getApplicationContext(), fontName);
        }
    }

    @Override
    public void onValueChanged(int i) {
    }

    /**
     * The old drawable is cleared first, so a null frame leaves the overlay empty. The app
     * background is updated in both cases.
     */
    public void setFrame(final Drawable frame) {
        frameImage.setImageDrawable(null);

        frameDrawable = frame;
        if (frameDrawable != null)
            frameImage.setImageDrawable(frameDrawable);
        Log.e("TAG", "setFrame123: " + frame);
        app.setBackground(frame);

    }

    /**
     * Position 0, or an empty FrameAdapter.frames, means no frame: the overlay and the app
     * background are both cleared.
     */
    @Override
    public void onFrameSelected(int position) {
        selectedFrame = position;
        Drawable frame[] = FrameAdapter.frames;

        if (position != 0 && frame.length != 0) {
            setFrame(frame[position]);
        } else {
            frameImage.setImageResource(0);
            app.setBackground(null);
        }

    }


    /**
     * Removal needs more than 3 images, so at least 3 always remain. selectedIndex is clamped to
     * at most the entry before the removed one: selectedIndex 4 with position 2 gives min(4, 1) =
     * 1. The work directory and pending files are cleared, the preview is rebuilt, and image
     * creation restarts after 1 s.
     */
    @Override
    public void onRemove(int position) {

        if (position > -1) {
            if (app.getSelectedImages().size() > 3) {
                app.currentIndex = Math.min(app.currentIndex, Math.max(0, position - 1));

                MyApplication.isNavigating = true;
                app.getSelectedImages().remove(position);
                effectAdapter.notifyDataSetChanged();
                // Deleting the Effect directory and clearing app.items makes the image creator
                // build its output again for the shorter list.
                AppFileUtils.deleteDir(AppFileUtils.getEffectDir("Effect", 0).toString());
                app.items.clear();
                selectedImages = app.getSelectedImages();
                resetProject();
                refreshPreview();
                app.isBusy = false;
                Handler handler = new Handler();
                // StartImageCreatorRunnable runs 1000 ms later on this thread's Looper.
                handler.postDelayed(new StartImageCreatorRunnable(this), 1000);
            } else {
                Toast.makeText(this, "Minimum 3 image required", Toast.LENGTH_LONG).show();


            }
        }

    }

    /**
     * Seek bar progress is index × duration-bar progress × 30: index 2 with progress 3 gives 180.
     */
    @Override
    public void onSelect(int index) {
        speedIndex = index;
        playSeekBar.setProgress(index * durationSeekBar.getProgress() * 30);


    }

    /**
     * Both timers are cancelled, purged and nulled before the pick is stored. Only for an image
     * other than the last is PlayEffectSeekRunnable posted, after 1.5 s.
     */
    @Override
    public void onPreviewClick(int position) {

        currentEffectIndex = 0;
        if (playTimer != null) {
            playTimer.cancel();
            playTimer.purge();
            playTimer = null;
        }

        if (previewTimer != null) {
            previewTimer.cancel();
            previewTimer.purge();
            previewTimer = null;
        }

        playTimer = null;
        previewTimer = null;
        selectedImageIndex = position;
        if (selectedImageIndex != app.getSelectedImages().size() - 1) {
            new Handler().postDelayed(new PlayEffectSeekRunnable(this, position), 1500);
        }


    }

    /**
     * The last image is rejected. MyApplication.selectedPositions must already hold an entry at
     * selectedImageIndex, or set() throws. The transition is applied at engine index 0 for one
     * image's length, and then the preview timer restarts.
     */
    @Override
    public void onThemeSelected(int position) {

        if (selectedImageIndex == app.getSelectedImages().size() - 1) {
            Toast.makeText(this, "Not apply the effect to the last image", Toast.LENGTH_SHORT).show();
            return;
        }

        currentEffectIndex = 0;
        MyApplication.selectedTransitionId = transitions.get(position).transitionId;
        MyApplication.selectedPositions.set(selectedImageIndex, transitions.get(position).transitionId);
        IEManager.getInstance().setTransition(
                0,
                TransitionHelper.createTransition(transitions.get(position).transitionId),
                (long) (app.getScale() * 1000),
                false
        );


        effectAdapter.notifyDataSetChanged();
        if (previewTimer != null) {
            previewTimer.cancel();
        }


        if (playTimer != null) {
            playTimer.cancel();
            playTimer.purge();
        }
        startPlaybackTimer();
    }


    /**
     * Adding is refused at 15 images. The picker gets the insert position and the add flag, and
     * its result returns under AppConstants.sizeSmall.
     */
    @Override
    public void onAdd(int position) {
        if (app.getSelectedImages().size() < 15) {
            Intent intent = new Intent(this, Image_Folder.class);
            intent.putExtra(AppConstants.addImagePosition, position);
            intent.putExtra(AppConstants.isAddImage, true);
            startActivityForResult(intent, AppConstants.sizeSmall);
        } else {
            Toast.makeText(this, "Max 15 image selected", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Previews only the images at firstIndex and firstIndex + 1. totalDuration becomes two image
     * durations: 2.5 s each gives 5000 ms and "00:05". The clearClips() and applyClips() calls wrap the
     * re-adding in the same order as in refreshPreview.
     */
    public void rebuildPreview(int firstIndex) {
        totalDuration = 0;
        initImageGroups(firstIndex);

        IEManager.getInstance().clearClips();
        // Reads indexes firstIndex and firstIndex + 1, so firstIndex must be at most size - 2.
        for (int i = firstIndex; i < firstIndex + 2; i++) {
            IEManager.getInstance().addClip(
                    app.getSelectedImages().get(i).getName(),
                    (long) (app.getScale() * 1000)
            );

            totalDuration += (app.getScale() * 1000);
        }

        IEManager.getInstance().applyClips();
        playSeekBar.setMax((int) (totalDuration));
        endTimeText.setText(String.format("%02d:%02d", (int) (totalDuration / 1000 / 60), (int) (totalDuration / 1000 % 60)));
    }

    /**
     * Builds the timeline for only two images starting at firstIndex. The sizes match
     * rebuildImageGroups, but every transition uses the fixed id 28.
     */
    public void initImageGroups(int firstIndex) {
        // each image add 2 times, one for group start bound, one for group end bound.
        itemWidth = DensityUtils.dpToPx(this, 40.0f);
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();

        itemPadding = DensityUtils.dpToPx(this, 8.0f);

        leftOffset = (screenWidth / 2) - itemPadding;
        rightOffset = (screenWidth / 2) - itemPadding;
        gapWidth = itemPadding;
        lineWidth = DensityUtils.dpToPx(this, 2);

        // calculate each image group width
        imageGroups = new ArrayList<>();
        for (int i = firstIndex; i < firstIndex + 2; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(app.getSelectedImages().get(i).getName());

            List<ImageItem> imageItemList = new ArrayList<>();
            // The two identical items are each itemWidth wide, so every group is 2 × itemWidth,
            // for example 240 px.
            imageItemList.add(new ImageItem(bitmap, itemWidth, 0, itemWidth));
            imageItemList.add(new ImageItem(bitmap, itemWidth, 0, itemWidth));

            // create all image group, sizes are all same.
            if (imageGroups.size() == 0) {
                imageGroups.add(new ImageGroup(0, imageItemList));

                selectedGroup = imageGroups.get(0);
            } else {
                ImageGroup last = imageGroups.get(imageGroups.size() - 1);
                // Each group starts at the previous group's rightBound, so the stored bounds touch
                // with no gap; layoutGroups adds the gaps only to the measured bounds.
                imageGroups.add(new ImageGroup(last.rightBound, imageItemList));
            }
        }
        // The <= bound makes one more call than there are groups: two groups set transitions 0, 1
        // and 2.
        for (int i = 0; i <= imageGroups.size(); i++) {
            IEManager.getInstance().setTransition(
                    i,
                    TransitionHelper.createTransition(28),
                    (long) (app.getScale() * 1000),
                    false
            );
        }
        layoutGroups();
    }

    @Override
    public boolean moveDatabaseFrom(Context sourceContext, String name) {
        return super.moveDatabaseFrom(sourceContext, name);
    }

    /**
     * Each image is decoded, the current frame bitmap is drawn over it, and the result is saved as
     * PNG under the same file name in the Effect output directory. The frame drawable must be a
     * BitmapDrawable; ExportVideoTask calls this only when selectedFrame > 0.
     */
    public void applyFrameToImages() {
        for (int i = 0; i < app.getSelectedImages().size(); i++) {


            File imageFile = new File(app.getSelectedImages().get(i).getName());
            String name = imageFile.getName();

            Bitmap img = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            Bitmap mergedBitmap = overlayBitmaps(img, ((BitmapDrawable) frameImage.getDrawable()).getBitmap());
            saveBitmapPng(mergedBitmap, name);

        }
    }

    /**
     * Adds the bound widths of all groups: two 240 px groups give 480. notifyPosition divides by
     * this.
     */
    public int getTotalGroupWidth() {
        int i = 0;
        for (ImageGroup imageGroup : imageGroups) {
            i += imageGroup.getBoundWidthSum();
        }

        return i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 10 is the music picker. The chosen path is kept, and the cut panel task runs 100
        // ms later.
        if (resultCode == RESULT_OK && requestCode == 10) {
            if (intent == null) {
                return;
            }
            selectedMusicUri = Uri.parse(intent.getStringExtra("music_path"));
            new Handler().postDelayed(new AudioCutPanelTask(this), 100);

        } else if (resultCode == RESULT_OK && requestCode == 100) {
            AppFileUtils.deleteDir(AppFileUtils.getEffectDir("Effect", 0).toString());
            app.items.clear();
            AppFileUtils.getEffectDir("Effect", 0);
            Intent intent2 = new Intent(app, ImageCreatorService.class);
            intent2.putExtra("selected_theme", app.getCurrentTheme());
            app.startService(intent2);
            resetProject();
        } else if (resultCode == RESULT_OK && requestCode == 200) {
            Drawable[] frames = FrameAdapter.frames;
            int pos = intent.getIntExtra("pos", 0);
            if (pos != 0 && frames.length != 0) {
                setFrame(frames[pos]);
            } else {
                frameImage.setImageResource(0);
                app.setBackground(null);
            }
        } else if (resultCode == RESULT_OK && requestCode == 300) {
            try {
                String[] list = getAssets().list("sticker");
                Drawable[] drawableArr = new Drawable[list.length];
                for (int i3 = 0; i3 < list.length; i3++) {
                    try (InputStream in = getAssets().open("sticker/" + list[i3])) {
                        drawableArr[i3] = Drawable.createFromStream(in, null);
                    }
                }
                addStickerView(drawableArr[intent.getIntExtra("pos", 0)]);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            Log.d("TAG", "onActivityResult:123 " + app.getSelectedImages().size());
            new Handler().postDelayed(new PlayEffectRefreshTask(this), 1000);
        } else if (resultCode == RESULT_OK && requestCode == 103) {
            // A sticker picked in ImageEditActivity (request 16) comes back here as "pos".
            if (intent != null && intent.hasExtra("pos")) onActivityResult(300, resultCode, intent);

            // Both timers stop before refreshPreview rebuilds the clips.
            if (playTimer != null) {
                playTimer.cancel();
                playTimer.purge();
            }
            if (previewTimer != null) {
                previewTimer.cancel();
            }
            refreshPreview();
        } else if (resultCode == RESULT_OK && requestCode == 600) {
            // The seconds chosen in SpeedActivity are applied as the duration bar applies its own.
            new PlayEffectDurationSeekListener(this).apply((int) app.getScale());
        } else if (requestCode == AppConstants.sizeSmall && resultCode == RESULT_OK) {
            if (playTimer != null) {
                playTimer.cancel();
                playTimer.purge();
            }
            if (previewTimer != null) {
                previewTimer.cancel();
            }
            refreshPreview();
        } else if (requestCode == AppConstants.sizeLarge) {
            // Any result: ChangeImageEffectActivity stops the shared engine when it finishes.

            if (playTimer != null) {
                playTimer.cancel();
                playTimer.purge();
            }
            if (previewTimer != null) {
                previewTimer.cancel();
            }
            refreshPreview();
        }
    }

    /**
     * With a panel open, this only rebuilds the preview and restores the editing rows; otherwise
     * it stops the timers, clears app.items and finishes with a slide-down. In both cases
     * playTimer is cancelled at the end.
     */
    @Override
    public void onBackPressed() {
        isPlayingPreview = false;
        if (effectPanel.getVisibility() == View.VISIBLE || frameLayout.getVisibility() == View.VISIBLE) {
            refreshPreview();
            frameLayout.setVisibility(View.GONE);
            effectPanel.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {

            if (playTimer != null) {
                playTimer.cancel();
                playTimer.purge();
            }
            if (previewTimer != null) {
                previewTimer.cancel();
            }
            app.items.clear();
            MyApplication.isNavigating = true;
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);

        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer.purge();
        }

    }





    /**
     * The order matters: clips are added and the timeline and transitions are built before the
     * engine starts and the preview is attached. Playback starts 100 ms later, and the surface
     * size is recorded then for export to use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_effect);

        adManager=AdManager.getInstance(this);
        adType=AdConfig.getAdNetwork(this);
        app = MyApplication.getInstance();

        frameAdapter = new FrameAdapter(this);
        frameAdapter.setListener(this);

        effectTimeline = new ThemeAdapter(this);
        effectTimeline.setOnThemeSelectedListener(this);

        effectAdapter = new EffectAdapter(this);
        effectAdapter.setListener(this);

        thumbnailAdapter = new PreviewAdapter(this, this);
        thumbnailAdapter.setItems(app.getSelectedImages());

        setupAds();
        applyDurations();
        findViews();
        rebuildImageGroups();
        loadTransitions();
        previewView = (IEPreviewView) findViewById(R.id.vw_preview);
        // 初始化picture engine
        IEManager.getInstance().startEngine();
        // 绑定预览窗口
        IEManager.getInstance().attachPreview(previewView);


        setClickListeners();
        new Handler().postDelayed(() -> {
            startPlayback();
            MyApplication.previewWidth=previewView.getSurfaceWidth();
            MyApplication.previewHeight = previewView.getSurfaceHeight();
        }, 100);


    }



    /**
     * Stops both timers, releases music, clears the running flag, then detaches the preview and
     * stops the shared engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (playTimer != null) {
            playTimer.cancel();
            playTimer.purge();
        }
        if (previewTimer != null) {
            previewTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        isActivityRunning = false;
        IEManager.getInstance().detachPreview(previewView);
        IEManager.getInstance().stopEngine();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The adapter is refreshed on every resume; the running flag is set only on the first.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (effectAdapter != null) {
            effectAdapter.notifyDataSetChanged();
        }


        if (isActivityRunning) {
            com.createchance.imageeditor.utils.Logger.d("PlayEffectVideoActivity",
                    "PlayEffectActivity started already, no need!");
            return;
        }
        isActivityRunning = true;
    }

    /**
     * The network is chosen by a case-insensitive match on adType, and any unmatched value falls
     * back to MoPub. The Appnext banner starts hidden and gets PlayEffectBannerListener.
     */
    public void setupAds() {
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        appNextBanner = (BannerView) findViewById(R.id.app_next_banner);

        if (adType.equalsIgnoreCase(AppConstants.admobName)) {
            adManager.loadAdmobBanner(this, adContainer);
        } else if (adType.equalsIgnoreCase(AppConstants.facebookName)) {
            adManager.loadFacebookBanner(bannerContainer);
        } else if (adType.equalsIgnoreCase(AppConstants.appnextName)) {
            appNextBanner.setVisibility(View.GONE);
            adManager.loadAppnextBanner(appNextBanner);
            appNextBanner.setBannerListener(new PlayEffectBannerListener(this));
        } else {

            MoPubView moPubView = (MoPubView) findViewById(R.id.banner_mopubview);
            adManager.loadMopubBanner(moPubView);

        }



    }





    /**
     * Only playTimer is cancelled here; previewTimer is left to the callers. Glide memory and the
     * app file cache are cleared, and the loader is shown until the next position update.
     */
    public void resetProject() {
        MyApplication.isNavigating = false;
        if (playTimer != null) {
            playTimer.cancel();
            playTimer.purge();
        }
        app.items.clear();
        Glide.get(this).clearMemory();

        AppFileUtils.clearCache();
        requestManager = Glide.with(this);
        loaderLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Takes both the image sticker being edited and the text sticker out of edit mode.
     */
    public void hideInlineEditors() {

        if (editingSticker != null) {
            editingSticker.setInEdit(false);
        }
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }

    }

    /**
     * Builds one group per selected image and sets a transition at every index from 0 to the group
     * count.
     */
    public void rebuildImageGroups() {
        // each image add 2 times, one for group start bound, one for group end bound.
        itemWidth = DensityUtils.dpToPx(this, 40.0f);
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();

        itemPadding = DensityUtils.dpToPx(this, 8.0f);

        leftOffset = (screenWidth / 2) - itemPadding;
        rightOffset = (screenWidth / 2) - itemPadding;
        gapWidth = itemPadding;
        lineWidth = DensityUtils.dpToPx(this, 2);

        // calculate each image group width
        imageGroups = new ArrayList<>();
        for (MediaItem item : app.getSelectedImages()) {
            Bitmap bitmap = BitmapFactory.decodeFile(item.getName());

            List<ImageItem> imageItemList = new ArrayList<>();
            imageItemList.add(new ImageItem(bitmap, itemWidth, 0, itemWidth));
            imageItemList.add(new ImageItem(bitmap, itemWidth, 0, itemWidth));

            // create all image group, sizes are all same.
            if (imageGroups.size() == 0) {
                imageGroups.add(new ImageGroup(0, imageItemList));

                selectedGroup = imageGroups.get(0);
            } else {
                ImageGroup last = imageGroups.get(imageGroups.size() - 1);
                imageGroups.add(new ImageGroup(last.rightBound, imageItemList));
            }
        }
        // The extra last index reuses the last stored entry: 4 images set indexes 0 to 4, and
        // index 4 uses selectedPositions.get(3). A non-empty selectedPositions needs at least one
        // entry per image.
        for (int i = 0; i <= imageGroups.size(); i++) {

            com.createchance.imageeditor.transitions.AbstractTransition transition = null;
            if (MyApplication.selectedPositions.size() != 0) {
                int transitionId;
                if (imageGroups.size() != 0 && i == imageGroups.size()) {
                    transitionId = MyApplication.selectedPositions.get(i - 1);

                } else {
                    transitionId = MyApplication.selectedPositions.get(i);
                }

                transition = TransitionHelper.createTransition(transitionId);
            } else {
                // Both branches give id 28, so with no stored choices every index gets the same
                // transition.
                if (imageGroups.size() != 0 && i == (imageGroups.size() - 1)) {
                    transition = TransitionHelper.createTransition(28);
                } else {
                    transition = TransitionHelper.createTransition(28);
                }
            }
            IEManager.getInstance().setTransition(
                    i,
                    transition,
                    (long) (app.getScale() * 1000),
                    false
            );
        }
        layoutGroups();
    }


    /**
     * A fresh Timer is needed because a cancelled one cannot be reused. PlayScrollTimerTask runs
     * every 100 ms after 200 ms. isPlayingPreview lowers the end threshold in notifyPosition to
     * 0.55.
     */
    public void startPlaybackTimer() {
        playPauseButton.setImageResource(R.drawable.pause);
        isPlayingPreview = true;
        previewTimer = new Timer();//At this line a new Thread will be created
        previewTimer.schedule(new PlayScrollTimerTask(this), 200, 100);
    }

    /**
     * The seek bar maximum is totalDuration in milliseconds. PlayEffectScrollTask runs every 100
     * ms after 200 ms on a new Timer.
     */
    public void startPlayback() {

        playSeekBar.setMax((int) (totalDuration));
        playPauseButton.setImageResource(R.drawable.pause);
        endTimeText.setText(MyWorkAdapter.formatDuration((int) totalDuration));
        playTimer = new Timer();
        playTimer.schedule(new PlayEffectScrollTask(this), 200, 100);
    }

    /**
     * Rebuilds durations and groups between clearClips() and applyClips(), then updates the seek bar
     * maximum and the end label. Music resumes here only when trimmedMusicPath is non-empty.
     */
    public void refreshPreview() {
        IEManager.getInstance().clearClips();
        applyDurations();
        rebuildImageGroups();
        IEManager.getInstance().applyClips();
        playSeekBar.setMax((int) (totalDuration));
        endTimeText.setText(String.format("%02d:%02d", (int) (totalDuration / 1000 / 60), (int) (totalDuration / 1000 % 60)));
        if (!TextUtils.isEmpty(trimmedMusicPath)) {
            resumeMusic();
        }
        // PlayEffectUpdateTask runs 100 ms after the clips are applied.
        new Handler().postDelayed(new PlayEffectUpdateTask(this), 100);
    }



    /**
     * Holds a bitmap built from the source with an identity matrix, plus a crop rectangle from
     * leftBound to rightBound at full height.
     */
    public static class ImageItem {
        private Bitmap bitmap;
        private Rect srcRect; // Crop Image
        private final int leftBound;
        private final int rightBound;

        public ImageItem(Bitmap srcBitmap, int singleImageDuration, int leftBound, int rightBound) {
            bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), new Matrix(), true);
            this.leftBound = leftBound;
            this.rightBound = rightBound;
            // crop the image
            srcRect = new Rect(leftBound, 0, rightBound, bitmap.getHeight());
        }

        /**
         * With bounds 0 and itemWidth, this equals getSrcWidth.
         */
        public int getBoundWidth() {
            return this.rightBound - this.leftBound;
        }

        public int getSrcWidth() {
            return this.srcRect.right - this.srcRect.left;
        }

        @Override
        public String toString() {
            return "ImageItem{" +
                    "srcRect=" + srcRect +
                    ", leftBound=" + leftBound +
                    ", rightBound=" + rightBound +
                    '}';
        }
    }

    /**
     * Inner, non-static class: notifyPosition reads and updates the activity's fields and views.
     * leftBound and rightBound are fixed at construction; only the measured bounds move, through
     * layoutGroups.
     */
    public class ImageGroup {
        private final List<ImageItem> imageItems = new ArrayList<>();
        private boolean isSelected;
        private boolean isHidden;
        private final int leftBound;
        private final int rightBound;
        private int curLeftPos;
        private int curRightPos;
        private int measuredLeft;
        private int measuredRight;

        public ImageGroup(int position, List<ImageItem> imageItemsList) {
            this.imageItems.addAll(imageItemsList);
            leftBound = position;
            curLeftPos = leftBound;
            rightBound = leftBound + getSrcWidthSum();
            curRightPos = rightBound;

            measuredLeft = curLeftPos;
            measuredRight = curRightPos;
        }

        public int getBoundWidthSum() {
            int result = 0;
            for (ImageItem image : imageItems) {
                result += image.getBoundWidth();
            }
            return result;
        }

        /**
         * measuredRight is x plus every item width: x = 540 with two 120 px items gives 780.
         */
        void updateMeasuredBounds(int x) {
            measuredLeft = x;
            for (ImageItem image : imageItems) {
                x += image.getSrcWidth();
            }
            measuredRight = x;
        }

        public void notifyPosition(int posX, int srcWidth) {

            int groupIndex = imageGroups.indexOf(this);

            if (posX + leftOffset + gapWidth < measuredLeft && posX + leftOffset + gapWidth > measuredRight) {
                return;
            }


            int curPos = curLeftPos + posX;

            // progress = (curLeftPos + posX + leftOffset + gapWidth - measuredLeft) / total width.
            // For the first group (curLeftPos 0, measuredLeft 540, offsets 516 + 24), posX 240
            // gives 240 / 480 = 0.5.
            float progress = ((float) (curPos + leftOffset + gapWidth - measuredLeft)) / getTotalGroupWidth();


            Log.d("PlayEffectVideoActivity", "notifyPosX: index: " + groupIndex + ", progress: " + progress);
            endTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                    totalDuration / 1000 / 60,
                    totalDuration / 1000 % 60));

            // Labels use this activity's totalDuration: 0.5 of 5000 ms is 2500, shown as "00:02".
            // The engine seek uses the engine's own total duration.
            long timeStamp = (long) (totalDuration * progress);


            // seek is called here only while isPlaying. When paused, only the seek bar and
            // labels follow the scroll.
            if (isPlaying) {
                IEManager.getInstance().seek((long) (IEManager.getInstance().getTotalDuration() * progress));
            }

            playSeekBar.setProgress((int) timeStamp);
            timeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                    timeStamp / 1000 / 60,
                    timeStamp / 1000 % 60));

            loaderLayout.setVisibility(View.GONE);
            if (isPlayingPreview) {

                if (progress >= 0.55) {
                    isAtEnd = true;
                } else {
                    isAtEnd = false;
                }
            } else {
                if (progress >= 0.99) {
                    isAtEnd = true;
                } else {
                    isAtEnd = false;
                }
            }


        }

        /**
         * Sum of the crop widths; layoutGroups and onScrollPositionChanged step by this.
         */
        public int getSrcWidthSum() {
            int result = 0;
            for (ImageItem imageItem : imageItems) {
                result += imageItem.getSrcWidth();
            }
            return result;
        }

        @Override
        public String toString() {
            return "ImageGroup{" +
                    "imageItemList=" + imageItems +
                    "\n" +
                    ", isSelected=" + isSelected +
                    "\n" +
                    ", isHidden=" + isHidden +
                    "\n" +
                    ", LEFT_BOUND=" + leftBound +
                    "\n" +
                    ", RIGHT_BOUND=" + rightBound +
                    "\n" +
                    ", curLeftPos=" + curLeftPos +
                    "\n" +
                    ", curRightPos=" + curRightPos +
                    "\n" +
                    ", measuredLeft=" + measuredLeft +
                    "\n" +
                    ", measuredRight=" + measuredRight +
                    '}';
        }
    }

     /**
      * Export task. The frame is drawn into the images off the UI thread, and any error there is
      * printed without stopping the export. onPostExecute then calls saveAsVideo with the output file
      * and PlayEffectSaveListener.
      */
     class ExportVideoTask extends AsyncTask<String, Void, String> {
        final PlayEffectVideoActivity activity = PlayEffectVideoActivity.this;

        @Override
        protected String doInBackground(String... strings) {

            try {
                // The frame is merged only when one other than position 0 was chosen.
                if (selectedFrame > 0) {

                    applyFrameToImages();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // After merging, a scan of the external storage root is broadcast, as a media-mounted
            // intent before KitKat and a scan-file intent from KitKat on.
            if (selectedFrame > 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                } else {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                    sendBroadcast(intent);
                }
            }

            // The progress screen opens under requestCodeExport with the first image path, or an
            // empty string when no images remain.
            exportProgressLayout.setVisibility(View.GONE);
            app.isBusy = false;
            if (app.getSelectedImages().size()!=0)
                startActivityForResult(new Intent(PlayEffectVideoActivity.this, ProgressShowActivity.class).putExtra("video_path",app.getSelectedImages().get(0).getName()), requestCodeExport);
            else
                startActivityForResult(new Intent(PlayEffectVideoActivity.this, ProgressShowActivity.class).putExtra("video_path",""), requestCodeExport);
            // Output goes to LikeVideo on external storage under a timestamped name.
            String name = new File(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo"),
                    createOutputFileName()).getAbsolutePath();

            // If the preview surface size was never recorded, 1080x1920 is used.
            if(MyApplication.previewHeight == 0 || MyApplication.previewWidth == 0){
                MyApplication.previewWidth= 1080;
                MyApplication.previewHeight=1920;
            }
            // A music file is passed only when app.getMusicPath() is non-empty; otherwise null is
            // passed.
            IEManager.getInstance().saveAsVideo(
                    MyApplication.previewWidth,
                    MyApplication.previewHeight,
                    0,
                    new File(name),
                    TextUtils.isEmpty(app.getMusicPath()) ? null : new File(app.getMusicPath()),
                    0L,
                    new PlayEffectSaveListener(this, name)
            );
        }

        @Override
        protected void onProgressUpdate(Void... values) {


        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground; the layout is hidden again in
            // onPostExecute.
            exportProgressLayout.setVisibility(View.VISIBLE);


        }

    }



}
