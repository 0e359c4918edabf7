/*
 * Runs the main editing screen around a GlPlayerView. onCreate reads the duration and builds a
 * horizontal strip of THUMBNAIL_COUNT square slots. Frames for the strip are extracted into the
 * cache, and a row of effect labels comes from EffectFactory.listEffects. Scrolling the strip
 * reaches setScrollProgress, which turns a 0..1 fraction into milliseconds for TimeUpdateFunction.
 * Export pauses playback and picks a new file name. It then records the player size, opens
 * ProgressShowActivity and starts Mp4Composer with the filter currently set on the player.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.epf.GlPlayerView;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.ThumbnailAdapter;
import com.like.video.maker.slowmotion.model.OptionItem;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.ThumbnailLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filter.effects.EffectFactory;
import kotlin.jvm.internal.Ref;

/**
 * The video editor: plays the picked "VideoPath" with a thumbnail strip to seek by, applies one of
 * the EffectFactory effects, exports through Mp4Composer, and opens the trim/speed and filter
 * screens on the same video.
 */
public class VideoEditorActivity extends AppCompatActivity {
    /**
     * A fixed number of slots, whatever the video's length.
     */
    private static final int THUMBNAIL_COUNT = 10;

    /** Where the export goes. */
    public static final class ExportInfo {
        /**
         * Null until export runs; each export replaces it with a new file path.
         */
        public String outputPath;
    }

    /**
     * Shared with the listener classes through getExportInfo.
     */
    private final ExportInfo exportInfo = new ExportInfo();
    /**
     * Slots start as empty strings and are filled by position as frames arrive; the adapter is
     * built over this same list.
     */
    private final List<String> items = new ArrayList<>();
    // the editor's own handler; it only passes messages on
    private final Handler handler = new MessageHandler();
    private ThumbnailAdapter adapter;
    private RecyclerView thumbnailListView;
    private GlPlayerView playerView;
    private TimeUpdateFunction timeUpdate;
    private int itemWidth;
    /**
     * Starts true; the listener classes read and change it through isFirstPlay and setFirstPlay.
     */
    private boolean firstPlay = true;
    private String videoPath;
    /**
     * Stays 0 if the metadata can't be read, so setScrollProgress then always yields 0.
     */
    private long duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        videoPath = getIntent().getStringExtra("VideoPath");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // A missing key makes parse throw NumberFormatException, which the catch below
            // handles.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            Log.e("VideoEditActivity", "no duration for " + videoPath, e);
        }
        playerView = (GlPlayerView) findCachedViewById(R.id.player_view_mp);
        playerView.setDataSource(videoPath);
        timeUpdate = new TimeUpdateFunction(this);
        ((ImageView) findCachedViewById(R.id.videoThumbnail)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND));
        findCachedViewById(R.id.icPlayPause).setOnClickListener(new PlayPauseClickListener(this));
        findCachedViewById(R.id.iv_editor_home).setOnClickListener(new HomeClickListener(this));
        findCachedViewById(R.id.tv_editor_export).setOnClickListener(new EditorActionClickListener(this));
        // Both screens get the video under the same "VideoPath" key this screen reads.
        findCachedViewById(R.id.tv_editor_clip).setOnClickListener(v -> openWithVideo(VideoClipActivity.class));
        findCachedViewById(R.id.tv_editor_filter).setOnClickListener(v -> openWithVideo(FilterActivity.class));

        // 60 dp in pixels: at density 3 this is 180 px.
        itemWidth = (int) (60 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < THUMBNAIL_COUNT; i++) {
            items.add("");
        }
        adapter = new ThumbnailAdapter(items, itemWidth);
        thumbnailListView = (RecyclerView) findCachedViewById(R.id.rv_editor_thumbnails);
        // Half a screen of padding each side lets the centre line reach the first and last frame.
        int half = getResources().getDisplayMetrics().widthPixels / 2;
        thumbnailListView.setPadding(half, 0, half, 0);
        thumbnailListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbnailListView.setAdapter(adapter);
        // A fresh IntRef gives the scroll listener its own mutable int.
        thumbnailListView.addOnScrollListener(new VideoEditorScrollListener(this, new Ref.IntRef()));
        // Asks for THUMBNAIL_COUNT frames over 0..duration, each itemWidth square, stored under
        // the cache folder "editor_frames".
        ThumbnailLoader.load(this, Uri.fromFile(new File(videoPath)), THUMBNAIL_COUNT, 0, duration, itemWidth, itemWidth,
                new FrameFileCallback(new File(getCacheDir(), "editor_frames"), new ItemTextCallback(this)));

        LinearLayout effects = (LinearLayout) findCachedViewById(R.id.ll_editor_effects);
        for (OptionItem item : EffectFactory.listEffects()) {
            TextView effect = new TextView(this);
            effect.setText(item.getName());
            effect.setTextColor(Color.WHITE);
            // The item's value is used as a drawable resource drawn above the label.
            effect.setCompoundDrawablesWithIntrinsicBounds(0, item.getValue(), 0, 0);
            effect.setPadding(itemWidth / 4, 0, itemWidth / 4, 0);
            // Each tap builds a new filter by name; export later reads it back with getFilter.
            effect.setOnClickListener(v -> playerView.setFilter(EffectFactory.create(item.getName(), this)));
            effects.addView(effect);
        }
    }

    private void openWithVideo(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("VideoPath", videoPath));
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public ExportInfo getExportInfo() {
        return exportInfo;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public ThumbnailAdapter getAdapter() {
        return adapter;
    }

    public List<String> getItems() {
        return items;
    }

    public View getThumbnailListView() {
        return thumbnailListView;
    }

    public boolean isFirstPlay() {
        return firstPlay;
    }

    public void setFirstPlay(boolean firstPlay) {
        this.firstPlay = firstPlay;
    }

    /** progress is 0..1 along the strip; the player follows it. */
    public void setScrollProgress(float progress) {
        // Truncates to whole milliseconds: 0.25 of a 40000 ms video seeks to 10000.
        timeUpdate.invoke((long) (progress * duration));
    }

    static void seekTo(VideoEditorActivity activity, long timeMs) {
        activity.playerView.seekTo(timeMs);
    }

    static void performEditorAction(VideoEditorActivity activity) {
        activity.export();
    }

    /** Writes the video with the chosen effect to LikeVideo/ while ProgressShowActivity shows progress. */
    private void export() {
        // Pauses a running preview and puts the play icon back, so the button matches the stopped
        // player.
        if (playerView.running) {
            playerView.pausePlay();
            ((ImageView) findCachedViewById(R.id.icPlayPause)).setImageResource(R.drawable.play);
        }
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.folder_name));
        // mkdirs does nothing when the folder is already there.
        folder.mkdirs();
        // Named by the current time in milliseconds, so each export gets a new file.
        exportInfo.outputPath = new File(folder, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The progress screen is sized to the player, as FilterActivity sizes its own.
        MyApplication.previewWidth = playerView.getWidth();
        MyApplication.previewHeight = playerView.getHeight();
        // The progress screen is opened before the compose starts and receives the source under
        // "video_path", not "VideoPath".
        startActivity(new Intent(this, ProgressShowActivity.class).putExtra("video_path", videoPath));
        // Writes the whole source with the player's current filter; the listener gets its own
        // fresh IntRef.
        new Mp4Composer(videoPath, exportInfo.outputPath)
                .filter(playerView.getFilter())
                .listener(new VideoEditorProgressListener(this, new Ref.IntRef()))
                .start();
    }
}
