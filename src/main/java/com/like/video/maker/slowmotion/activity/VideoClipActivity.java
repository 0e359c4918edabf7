/*
 * Lets the user preview a video, choose a time range on the ClipContainer strip and a playback
 * speed, then write the result with Mp4Composer. onCreate reads the duration and frame size with
 * MediaMetadataRetriever, loads the player and fills the strip's list with one empty slot per
 * clip. Frame sizing waits until layout. Playing starts a loop on mainHandler that re-posts itself
 * every 100 ms through onHandlerMessage, keeping playback between the strip's start and end
 * milliseconds. The speed stored by applySpeed drives both the preview and the time scale used on
 * crop.
 */
package com.like.video.maker.slowmotion.activity;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.ext.ClipContainer;
import com.like.video.maker.slowmotion.ext.ExportConfig;
import com.like.video.maker.slowmotion.utils.ThumbnailLoader;
import com.spx.library.player.VideoPlayer;

import java.io.File;

import kotlin.jvm.internal.Ref;

/**
 * Trims the "VideoPath" video to the range between the strip's bars and changes its speed
 * (0.01x to 2x); crop writes the clip to ExportConfig's output path.
 */
public class VideoClipActivity extends AppCompatActivity {
    /**
     * Reached as VideoClipActivity.Companion for the log tag and the output path.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getTag() {
            return "VideoClipActivity";
        }

        /**
         * Asks ExportConfig on every call instead of keeping the path.
         */
        public String getOutputPath() {
            return ExportConfig.getOutputPath();
        }
    }

    /**
     * Message 0 is posted by togglePlay and by onHandlerMessage itself, driving the range loop.
     */
    private final Handler mainHandler = new VideoClipHandler(this);
    private VideoPlayer videoPlayer;
    private String videoPath;
    private long mediaDuration;
    /**
     * Kept at 16 by 9 when the size metadata can't be read, so loadFrames still has a
     * width-to-height ratio to work with.
     */
    private int videoWidth = 16;
    private int videoHeight = 9;
    /**
     * Normal speed until the speed bar moves; startClip passes this value as the time scale.
     */
    private float speed = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_clip);
        videoPath = getIntent().getStringExtra("VideoPath");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A bad path throws from setDataSource, and a missing key makes parse fail with
        // NumberFormatException. Either is caught, leaving mediaDuration at 0 and any unparsed
        // size at its default.
        try {
            retriever.setDataSource(videoPath);
            mediaDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            Log.e(Companion.getTag(), "no metadata for " + videoPath, e);
        }
        // The player wraps the layout's VideoView; resetPlayer then loads videoPath into it.
        videoPlayer = new VideoPlayer((VideoView) findCachedViewById(R.id.vv_clip_player));
        resetPlayer();
        ClipContainer clipContainer = (ClipContainer) findCachedViewById(R.id.clipContainer);
        // loadFrames uses the list size as the frame count, and each frame later replaces its slot
        // by index.
        for (int i = 0; i < ExportConfig.getMaxClips(); i++) {
            clipContainer.getList().add("");
        }
        // Frame sizing needs the container's measured width, which exists only after layout, so it
        // is tied to the global layout listener.
        clipContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ClipContainerLayoutListener(this));
        findCachedViewById(R.id.iv_clip_play).setOnClickListener(new VideoClipClickListener(this));
        findCachedViewById(R.id.tv_clip_crop).setOnClickListener(new ClipCropClickListener(this));
        // 1x sits at the middle of the bar: 0 gives 0.01x, 200 gives 2x.
        Ref.IntRef pivot = new Ref.IntRef();
        pivot.element = 100;
        SeekBar speedBar = (SeekBar) findCachedViewById(R.id.sb_clip_speed);
        speedBar.setMax(2 * pivot.element);
        speedBar.setProgress(pivot.element);
        speedBar.setOnSeekBarChangeListener(new VideoClipSpeedSeekListener(this, pivot));
    }

    @Override
    protected void onPause() {
        // Pausing before super stops playback whenever the screen leaves the foreground.
        videoPlayer.pausePlayer();
        super.onPause();
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public long getMediaDuration() {
        return mediaDuration;
    }

    /**
     * Both ends are whatever the container last computed in its updateSelection, in milliseconds
     * of the source video.
     */
    public long getStartMillSec() {
        return ((ClipContainer) findCachedViewById(R.id.clipContainer)).getStartMillSec();
    }

    public long getEndMillSec() {
        return ((ClipContainer) findCachedViewById(R.id.clipContainer)).getEndMillSec();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Extracts one frame per strip slot; each lands in the strip through BitmapPostFunction. */
    public void loadFrames() {
        ClipContainer clipContainer = (ClipContainer) findCachedViewById(R.id.clipContainer);
        // Clamped to 1 so an unlaid strip still asks for frames of positive size.
        int height = Math.max(clipContainer.getHeight(), 1);
        // Width keeps the video's ratio, multiplying before dividing: height 60 with a 1920x1080
        // video gives 60*1920/1080 = 106 px.
        ThumbnailLoader.load(this, Uri.fromFile(new File(videoPath)), clipContainer.getList().size(), 0, mediaDuration,
                height * videoWidth / videoHeight, height,
                new FrameFileCallback(new File(getCacheDir(), "clip_frames"), new BitmapPostFunction(this)));
    }

    /** While playing, keeps the preview inside the selected range. */
    public void onHandlerMessage() {
        // Returning without re-posting ends the loop while paused; togglePlay starts it again.
        if (!videoPlayer.isPlaying()) {
            return;
        }
        long position = videoPlayer.getPlayerCurrentPosition();
        // Loops the range: with a selection of 2000..5000 ms, a position of 5010 seeks back to
        // 2000. A position before the start does the same.
        if (position < getStartMillSec() || position >= getEndMillSec()) {
            videoPlayer.seekToPosition(getStartMillSec());
        }
        // The end can be overshot by at most about one 100 ms tick before the jump back.
        mainHandler.sendEmptyMessageDelayed(0, 100L);
    }

    static void togglePlay(VideoClipActivity activity) {
        if (activity.videoPlayer.isPlaying()) {
            activity.videoPlayer.pausePlayer();
        } else {
            activity.videoPlayer.start();
            // Posting right away starts the range check as soon as playback begins.
            activity.mainHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The stored value is used later by startClip, so the export plays at the speed heard in the
     * preview.
     */
    static void applySpeed(VideoClipActivity activity, float speed) {
        activity.speed = speed;
        activity.videoPlayer.setPlaySpeed(speed);
    }

    static void startClip(VideoClipActivity activity) {
        activity.videoPlayer.pausePlayer();
        // The progress bar shown here stays until hideProgress or finishClip hides it.
        activity.findCachedViewById(R.id.pb_progress).setVisibility(View.VISIBLE);
        // Trims to the container's current range, then applies the speed.
        new Mp4Composer(activity.videoPath, Companion.getOutputPath())
                .trim(activity.getStartMillSec(), activity.getEndMillSec())
                .timeScale(activity.speed)
                .listener(new VideoClipCallback(activity))
                .start();
    }

    static void hideProgress(VideoClipActivity activity) {
        activity.findCachedViewById(R.id.pb_progress).setVisibility(View.GONE);
    }

    /** A compose is over: its progress goes away. */
    static void finishClip(VideoClipActivity activity) {
        hideProgress(activity);
    }

    /**
     * Static wrappers like this give the listener classes a way to reach private members.
     */
    static void resetPlayer(VideoClipActivity activity) {
        activity.resetPlayer();
    }

    private void resetPlayer() {
        videoPlayer.setupPlayer(videoPath);
    }
}
