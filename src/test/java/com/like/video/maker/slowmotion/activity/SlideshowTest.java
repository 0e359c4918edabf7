/*
 * Drives the photo slideshow flow under Robolectric with native graphics. It renders real test
 * photos and audio with the ffmpeg command-line tool and fills the static MyApplication lists the
 * way the arrange screen leaves them, then starts PlayEffectVideoActivity and taps its views. The
 * tests check that chosen transitions and seconds per photo reach shared state and the image
 * engine, and that the song list and the trimmer produce the music file. They also check that
 * export goes through ProgressShowActivity to VideoPlayActivity with an mp4 whose length ffprobe
 * measures. ffmpeg and ffprobe must be on the PATH.
 */
package com.like.video.maker.slowmotion.activity;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.createchance.imageeditor.IEManager;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowTest {
    /**
     * Photos and songs go under the emulated external storage's Pictures folder; ffmpeg's -y
     * overwrites a file of the same name from an earlier test.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
    /**
     * Set only by preview; JUnit makes a new instance per test, so it stays null in tests that
     * build their activities another way, and tearDown then skips it.
     */
    private ActivityController<PlayEffectVideoActivity> controller;

    /** Runs ffmpeg to make a test file: -y ARGS... dir/name. */
    private File make(String name, String... args) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        ArrayList<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg"); cmd.add("-v"); cmd.add("error"); cmd.add("-y");
        for (String a : args) cmd.add(a);
        cmd.add(out.getPath());
        // waitFor blocks until ffmpeg has written the file, and any nonzero exit fails the test;
        // e.g. make("song.mp3", "-f", "lavfi", "-i", "sine=d=5") runs ffmpeg -v error -y -f lavfi
        // -i sine=d=5 .../Pictures/song.mp3.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return out;
    }

    private static double seconds(String path) throws Exception {
        // ffprobe prints only the container duration as a bare number such as 2.000000; empty
        // output for an unreadable file makes parseDouble throw.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        return Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim());
    }

    private static <T> T await(Supplier<T> check) throws Exception {
        // Polls up to 600 times 100 ms, about a minute, idling the main looper before each check
        // so results posted from background work are delivered; the first non-null value ends the
        // wait.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            T t = check.get();
            if (t != null) return t;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The state Lyrical_Arrange_Image leaves: n photos, each with the default transition 28. */
    private PlayEffectVideoActivity preview(int n) throws Exception {
        // IEManager is a process-wide singleton, so an engine left from an earlier test is stopped
        // before a new preview starts one.
        IEManager.getInstance().stopEngine();
        // Fresh lists replace whatever an earlier test left in these statics, which the activity
        // reads when it is created.
        MyApplication.mediaItems = new ArrayList<>();
        MyApplication.selectedPositions = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            MediaItem m = new MediaItem();
            // Widths step by 40 (320, 360, 400, ...) so the photos differ in size; each is one
            // frame of ffmpeg's test pattern.
            m.setName(make("photo " + i + ".jpg", "-f", "lavfi", "-i", "testsrc=s=" + (320 + 40 * i) + "x240", "-frames:v", "1").getPath());
            MyApplication.mediaItems.add(m);
            // One entry per photo, index-aligned with mediaItems.
            MyApplication.selectedPositions.add(28);
        }
        controller = Robolectric.buildActivity(PlayEffectVideoActivity.class).setup();
        // Advances the main looper clock 300 ms so delayed posts from setup have run before views
        // are touched.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static void tap(Activity a, int list, int pos, int child) {
        RecyclerView rv = a.findViewById(list);
        // A RecyclerView binds view holders only after measure and layout; without this,
        // findViewHolderForAdapterPosition returns null and the click throws.
        rv.measure(1080 | EXACTLY, 300 | EXACTLY);
        rv.layout(0, 0, 1080, 300);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(child).performClick();
    }

    @Test
    public void transitionIsStoredForItsPhotoAndRefusedForTheLast() throws Exception {
        PlayEffectVideoActivity a = preview(4);
        // Opens the effect panel so its transition list is populated.
        a.findViewById(R.id.layout_effect).performClick();
        tap(a, R.id.imageListView, 1, R.id.imagePreview);
        // With photo 1 selected, transition 5 is stored at index 1 of selectedPositions.
        tap(a, R.id.effecttView, 5, R.id.ivThumb);
        assertEquals(5, (int) MyApplication.selectedPositions.get(1));

        // Index 3 is the last of four photos: the choice is refused, the stored 28 stays and a
        // toast explains why.
        tap(a, R.id.imageListView, 3, R.id.imagePreview);
        tap(a, R.id.effecttView, 7, R.id.ivThumb);
        assertEquals(28, (int) MyApplication.selectedPositions.get(3));
        assertEquals("Not apply the effect to the last image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void durationSeekBarSetsSecondsPerPhoto() throws Exception {
        PlayEffectVideoActivity a = preview(4);
        ((SeekBar) a.findViewById(R.id.duration_seekbar)).setProgress(3);
        // Progress 3 means 3 s per photo; with four photos the engine's total is 4 × 3000 = 12000
        // ms.
        assertEquals(3f, MyApplication.getInstance().getScale(), 0f);
        assertEquals(12000, IEManager.getInstance().getTotalDuration());
    }

    /** Serves the phone's media store rows (audio, video) as MediaStore would. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static so a test can fill it before Robolectric creates the provider; every query gets
         * this same cursor whatever its URI, projection or selection.
         */
        static MatrixCursor rows;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void songListListsTheAudioAndRefusesAnEmptyFile() throws Exception {
        File song = make("song.mp3", "-f", "lavfi", "-i", "sine=d=5");
        File empty = new File(dir, "empty.mp3");
        empty.createNewFile();
        // Column names follow MediaStore's audio columns.
        MediaRows.rows = new MatrixCursor(new String[]{"_id", "artist", "album", "_display_name", "_data", "duration", "_size", "album_id", "title"});
        MediaRows.rows.addRow(new Object[]{1, "a", "b", "song.mp3", song.getPath(), "5000", song.length(), 1, "song"});
        // A zero-byte file with duration 0, which the list shows but must not accept.
        MediaRows.rows.addRow(new Object[]{2, "a", "b", "empty.mp3", empty.getPath(), "0", 0, 1, "empty"});
        // Registered under the media authority, so the app's MediaStore queries land here.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);

        SongListActivity s = Robolectric.buildActivity(SongListActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) s.findViewById(R.id.songRecyclerview)).getAdapter().getItemCount());
        // Adapter position 0 holds the empty file, as the refusal shows, although it is the second
        // cursor row.
        tap(s, R.id.songRecyclerview, 0, R.id.rootLayout);
        assertFalse(s.isFinishing());
        assertEquals("Please select another file. This file size not supported.", ShadowToast.getTextOfLatestToast());
        tap(s, R.id.songRecyclerview, 1, R.id.rootLayout);
        // Picking the real song finishes the list with RESULT_OK and the song's path under
        // music_path.
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals(song.getPath(), shadowOf(s).getResultIntent().getStringExtra("music_path"));
    }

    @Test
    public void trimCutsTheChosenRangeIntoTheMusicFile() throws Exception {
        File song = make("song.mp3", "-f", "lavfi", "-i", "sine=d=5");
        // ShadowMediaPlayer can only prepare sources it has info for: 5000 ms long, prepared with
        // 0 ms delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PlayEffectVideoActivity a = preview(4);
        a.findViewById(R.id.layout_music).performClick();
        // The music button starts SongListActivity for a result; the test answers that request
        // directly instead of running the list.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SongListActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("music_path", song.getPath()));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // Drag the thumbs to 1.25 s and 3.75 s: whole seconds 1 to 3, so 2 s are cut.
        a.rangeSeekBar.layout(0, 0, 1000, 32);
        // A 1000 px bar with a 16 px inset each side leaves a 968 px track: 16 + 0.25 × 968 = 258
        // px and 16 + 0.75 × 968 = 742 px.
        for (float x : new float[]{16 + 0.25f * 968, 16 + 0.75f * 968}) {
            a.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 16, 0));
        }
        // The cut lands at LikeVideo/test.mp3; registering its 2000 ms length lets the player open
        // it afterwards.
        String music = new File(Environment.getExternalStorageDirectory(), "LikeVideo/test.mp3").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(2000, 0));
        a.audioCutPanel.getView().findViewById(R.id.txt_ring_done).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(music, MyApplication.getInstance().getMusicPath());
        // ffprobe measures the real output: 3 − 1 = 2 s, within 0.15 s.
        assertEquals(2.0, seconds(music), 0.15);
    }

    /** The progress screen as a phone shows it: the square and, below it, the percentage inside the screen. */
    static void percentageShows(ProgressShowActivity p) {
        // Runs pending layout before sizes and screen positions are read.
        ShadowLooper.idleMainLooper();
        View label = p.findViewById(R.id.txt_progress);
        int[] at = new int[2];
        label.getLocationOnScreen(at);
        assertTrue(p.findViewById(R.id.sprogressbar).getHeight() > 0 && label.getHeight() > 0);
        // The label's bottom edge must lie within the display height, so the percentage is not
        // pushed off screen.
        assertTrue(at[1] + label.getHeight() <= p.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void exportWritesTheMp4OfAllPhotosAndOpensThePlayer() throws Exception {
        // Five photos, one of which the next line removes, leaving four.
        PlayEffectVideoActivity a = preview(5);
        tap(a, R.id.effecttWithImageView, 0, R.id.removeImage); // the timeline's remove
        ((SeekBar) a.findViewById(R.id.duration_seekbar)).setProgress(1);
        a.findViewById(R.id.txt_done).performClick();
        // Export runs in the background; this waits until the progress screen has been started for
        // a result.
        Intent progress = await(() -> {
            ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            return r == null ? null : r.intent;
        });
        shadowOf(a).getNextStartedActivity(); // the progress screen, as recorded app-wide
        // Robolectric does not launch started activities itself, so the progress screen is built
        // from the intent it was given.
        ProgressShowActivity p = Robolectric.buildActivity(ProgressShowActivity.class, progress).setup().get();
        percentageShows(p);
        // Waits for the progress screen to open the player once the video is written.
        Intent play = await(() -> shadowOf(p).getNextStartedActivity());

        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        String path = play.getStringExtra("path");
        // The path is also the failure message, so a wrong name shows in the report.
        assertTrue(path, path.matches(".*/LikeVideo/video_.*\\.mp4"));
        assertEquals(4.0, seconds(path), 0.1);
    }

    @Test
    public void progressScreenLeftAndReopenedOpensThePlayerOnce() {
        // The path is empty; only the broadcast's path matters here.
        ActivityController<ProgressShowActivity> c = Robolectric.buildActivity(ProgressShowActivity.class,
                new Intent().putExtra("video_path", "")).setup();
        c.pause().stop().restart().start().resume(); // the user leaves and comes back while the video is made
        c.get().sendBroadcast(new Intent("VideoCompleted").putExtra("video_path", "/sdcard/LikeVideo/v.mp4")); // as the export ends
        ShadowLooper.idleMainLooper();
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // Only one start is recorded, so leaving and returning does not make one broadcast open
        // the player twice.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
