/*
 * Exercises the video editor screens with real H.264 clips made by ffmpeg: picking a video through
 * a content URI, applying a player effect, export through the progress screen, clipping a range at
 * a new speed, and the filter screen's overlay. Robolectric does not read media, so each generated
 * file's duration, size and rotation are registered with ShadowMediaMetadataRetriever, both at its
 * own path and at its copy under LikeVideo/temp. The encoded outputs are then measured with
 * ffprobe and sampled with ffmpeg. It reuses SlideshowTest.MediaRows as the media store provider.
 */
package com.like.video.maker.slowmotion.activity;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.epf.GlPlayerView;
import com.daasuu.epf.custfilter.GlShakeFilter;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.ext.ClipContainer;
import com.like.video.maker.slowmotion.ext.ExportConfig;
import com.like.video.maker.slowmotion.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditorTest {
    private final File ext = Environment.getExternalStorageDirectory();

    /** A real 160x120 video with sound made by ffmpeg, and the decoder's answers for it. */
    private String video(String name, int seconds) throws Exception {
        File f = new File(ext, "Movies/" + name);
        f.getParentFile().mkdirs();
        // A 160x120 test pattern at 25 fps plus a sine tone, both cut to the given seconds by -t,
        // encoded as H.264 in yuv420p so common decoders accept it.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=160x120:r=25",
                "-f", "lavfi", "-i", "sine", "-t", "" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", f.getPath())
                .inheritIO().start().waitFor());
        decoderKnows(f.getPath(), seconds);
        // The screens work on a copy under LikeVideo/temp, so the same answers are registered for
        // that path too.
        decoderKnows(new File(ext, "LikeVideo/temp/" + name).getPath(), seconds);
        return f.getPath();
    }

    private static void decoderKnows(String path, int seconds) {
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION};
        // For a 2 s video the values are "2000", "160", "120" and "0", matching the keys by index.
        String[] values = {seconds * 1000 + "", "160", "120", "0"};
        for (int i = 0; i < 4; i++) ShadowMediaMetadataRetriever.addMetadata(path, keys[i], values[i]);
    }

    private static double seconds(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        return Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim());
    }

    private static <T> T await(Supplier<T> check) throws Exception {
        // The sleep sits in the update clause, so it runs only after a check that found nothing.
        for (int i = 0; i < 600; i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
            T t = check.get();
            if (t != null) return t;
        }
        throw new AssertionError("timed out");
    }

    private static <T extends Activity> T start(Class<T> screen, String path) {
        // Every editor screen here reads its video from the VideoPath extra.
        return Robolectric.buildActivity(screen, new Intent().putExtra("VideoPath", path)).setup().get();
    }

    /** Answers the picker the screen opened with a pick; returns the screen it opens next. */
    private static Intent pickAndReturn(Activity a, Uri picked) {
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The picker must have been started with request code 1001.
        assertEquals(1001, pick.requestCode);
        // receiveResult calls onActivityResult at once, so anything it starts is already recorded
        // when the next line reads it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String key, String path, Intent i) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(path, i.getStringExtra(key));
    }

    @Test
    public void pickedContentUriOpensTheEditorOnItsFile() throws Exception {
        String path = video("picked.mp4", 1);
        // The file path lookup needs only the _data column; the single row holds the generated
        // video's path.
        SlideshowTest.MediaRows.rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
        SlideshowTest.MediaRows.rows.addRow(new Object[]{path});
        Robolectric.setupContentProvider(SlideshowTest.MediaRows.class, MediaStore.AUTHORITY);
        // The provider answers every URI with the same rows, so the id 7 in this URI has no
        // bearing on the result.
        Uri picked = Uri.parse("content://media/external/video/media/7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");

        Permission_Activity permission = Robolectric.buildActivity(Permission_Activity.class, new Intent().putExtra("pos", 1)).setup().get();
        // Granting with pos 1 opens the picker; the screen stays open until the pick is answered.
        permission.onRequestPermissionsResult(101, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        assertFalse(permission.isFinishing());
        assertOpens(VideoEditorActivity.class, "VideoPath", path, pickAndReturn(permission, picked));
        // Once it has opened the editor, the permission screen finishes.
        assertTrue(permission.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.image_editor).performClick();
        assertOpens(VideoEditorActivity.class, "VideoPath", path, pickAndReturn(home, picked));

        // A pick the media store has no row for: the last screen started stays the picker (no editor), and both
        // screens close.
        SlideshowTest.MediaRows.rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
        home.findViewById(R.id.image_editor).performClick();
        assertNull(pickAndReturn(home, picked).getComponent());
        assertTrue(home.isFinishing());
        permission = Robolectric.buildActivity(Permission_Activity.class, new Intent().putExtra("pos", 1)).setup().get();
        permission.onRequestPermissionsResult(101, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        assertNull(pickAndReturn(permission, picked).getComponent());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void effectChoiceSetsThatFilterOnThePlayer() throws Exception {
        String path = video("effect.mp4", 1);
        VideoEditorActivity e = start(VideoEditorActivity.class, path);
        LinearLayout effects = e.findViewById(R.id.ll_editor_effects);
        assertEquals(12, effects.getChildCount());
        assertEquals(Color.WHITE, ((TextView) effects.getChildAt(8)).getCurrentTextColor());
        // Child 8 is the Shake entry; choosing it puts a GlShakeFilter on the player.
        effects.getChildAt(8).performClick(); // "Shake"
        GlPlayerView player = e.findViewById(R.id.player_view_mp);
        assertTrue(player.getFilter() instanceof GlShakeFilter);

        // Play hides the thumbnail and starts the player; a second tap stops it.
        e.findViewById(R.id.icPlayPause).performClick();
        assertEquals(View.GONE, e.findViewById(R.id.videoThumbnail).getVisibility());
        assertTrue(player.running);
        e.findViewById(R.id.icPlayPause).performClick();
        assertFalse(player.running);

        e.findViewById(R.id.tv_editor_clip).performClick();
        // The clip and filter tabs pass the same VideoPath on.
        assertOpens(VideoClipActivity.class, "VideoPath", path, shadowOf(e).getNextStartedActivity());
        e.findViewById(R.id.tv_editor_filter).performClick();
        assertOpens(FilterActivity.class, "VideoPath", path, shadowOf(e).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void exportWritesTheVideoAndOpensThePlayerOnIt() throws Exception {
        MyApplication.previewWidth = MyApplication.previewHeight = 0; // as a fresh start has them
        String path = video("export.mp4", 2);
        VideoEditorActivity e = start(VideoEditorActivity.class, path);
        // Built beforehand on the same path so the starts it makes can be awaited below.
        ProgressShowActivity progress = start(ProgressShowActivity.class, path);
        while (shadowOf(e).getNextStartedActivity() != null) ;
        e.findViewById(R.id.tv_editor_export).performClick();
        Intent shown = shadowOf(e).getNextStartedActivity();
        assertEquals(ProgressShowActivity.class.getName(), shown.getComponent().getClassName());

        // Waits for the progress screen to open the player on the editor's export output path.
        assertOpens(VideoPlayActivity.class, "path", e.getExportInfo().outputPath, await(() -> shadowOf(progress).getNextStartedActivity()));
        // A 2 s source should give about 2 s of output, within 0.2 s.
        assertEquals(2.0, seconds(e.getExportInfo().outputPath), 0.2);
        assertTrue(e.isFinishing());
        // The progress screen as the export opened it.
        SlideshowTest.percentageShows(Robolectric.buildActivity(ProgressShowActivity.class, shown).setup().get());
    }

    /** Opens the clip screen on a 6 s video and drags the left bar by a part of the strip. */
    private VideoClipActivity clip(String name, float part) throws Exception {
        VideoClipActivity c = start(VideoClipActivity.class, video(name, 6));
        ClipContainer box = c.findViewById(R.id.clipContainer);
        // The drag only works once the strip is laid out and the video's end time is known.
        await(() -> box.getWidth() > 0 && c.getEndMillSec() > 0 ? true : null);
        View left = box.getLeftFrameBar();
        // For part 0.25 on a 6 s video the left bar moves a quarter of the strip, about 1.5 s in.
        float dx = box.getWidth() * part;
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The down, move and up events are timed at 0, 10 and 20 ms, moving the bar dx pixels
        // right.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5 + dx, 5, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5 + dx, 5, 0));
        return c;
    }

    @Test
    public void clipOfTheChosenRangeAtHalfSpeedComesOutTwiceAsLong() throws Exception {
        VideoClipActivity c = clip("clip.mp4", 0.25f);
        long range = c.getEndMillSec() - c.getStartMillSec();
        // The start must be past 1 s and the range must stay between 3 s and 6 s.
        assertTrue(c.getStartMillSec() > 1000 && range > 3000 && range < 6000);
        ((SeekBar) c.findViewById(R.id.sb_clip_speed)).setProgress(49); // 0.49 + 0.01 = 0.5x
        c.findViewById(R.id.tv_clip_crop).performClick();

        await(() -> c.isFinishing() ? true : null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropped successfully!"));
        // Half speed doubles the length: a 4500 ms range should come out near 9.0 s, within 0.3 s.
        assertEquals(2 * range / 1000.0, seconds(ExportConfig.getOutputPath()), 0.3);
    }

    @Test
    public void composeFailureHidesTheProgressAndSaysSo() throws Exception {
        VideoClipActivity c = start(VideoClipActivity.class, video("fail.mp4", 1));
        c.findViewById(R.id.pb_progress).setVisibility(View.VISIBLE);
        // The failure callback is called directly, as the composer would call it.
        new VideoComposeListener(c).onFailed(new RuntimeException());
        assertEquals(View.GONE, c.findViewById(R.id.pb_progress).getVisibility());
        assertEquals("Crop failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rangeUnderThreeSecondsIsRefused() throws Exception {
        // Dragging 0.7 of the strip leaves less than the 3 s that cropping requires.
        VideoClipActivity c = clip("short.mp4", 0.7f);
        assertTrue(c.getEndMillSec() - c.getStartMillSec() < 3000);
        c.findViewById(R.id.tv_clip_crop).performClick();
        assertEquals("The crop selection time period is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
    }

    /** How far the mean colour of the frame at second + 0.5 moved from the source to the result. */
    private static int shift(String source, String result, int second) throws Exception {
        int d = 0;
        byte[][] rgb = new byte[2][];
        // Seeking to second + 0.5 and scaling the frame to 1x1 gives its mean colour as three raw
        // RGB bytes.
        for (int i = 0; i < 2; i++) rgb[i] = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", second + ".5", "-i", i == 0 ? source : result,
                "-frames:v", "1", "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().getInputStream().readAllBytes();
        // & 0xff turns signed bytes into 0 to 255; the sum of the three channel differences lies
        // between 0 and 765.
        for (int c = 0; c < 3; c++) d += Math.abs((rgb[0][c] & 0xff) - (rgb[1][c] & 0xff));
        return d;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Lays the list out as in SlideshowTest.tap so its view holders exist.
        list.measure(1080 | EXACTLY, 300 | EXACTLY);
        list.layout(0, 0, 1080, 300);
        return list;
    }

    @Test
    public void firstFilterOnTheLastSliceOverlaysItToTheEnd() throws Exception {
        String path = video("filter.mp4", 4);
        for (long us : new long[]{0, 4_000_000}) // the strip's two thumbnails of the copy the screen works on
            ShadowMediaMetadataRetriever.addFrame(new File(ext, "LikeVideo/temp/filter.mp4").getPath(), us, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        FilterActivity f = start(FilterActivity.class, path);
        // Waits until both strip thumbnails have loaded.
        await(() -> f.frameBitmaps.size() == 2 ? true : null);
        // Selects slice 1, the last of the two.
        laidOut(f.findViewById(R.id.frameListView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootLayout).performClick();
        RecyclerView filters = laidOut(f.findViewById(R.id.filer_gridview));
        // Position 3's view is taken before the tap on position 2 changes the list.
        View next = filters.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.thumbnail_view);
        filters.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.thumbnail_view).performClick();
        next.performClick(); // a quick second tap, before the list is laid out again: it has no position

        // Waits until no filter job is pending and the result has replaced the screen's working
        // video path.
        await(() -> f.pendingCount == 0 && f.outputPath != null && f.outputPath.equals(f.videoPath) ? true : null);
        assertEquals(4.0, seconds(f.outputPath), 0.3);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Uri.fromFile(new File(f.outputPath)).equals(i.getData()))); // the gallery scans the result
        // The overlay lies over the slice from 2 s to the end, and not before it.
        assertTrue(shift(path, f.outputPath, 1) < 10);
        assertTrue(shift(path, f.outputPath, 3) > 30);
        f.findViewById(R.id.image_done).performClick();
        // Done opens the player on the filtered file.
        assertOpens(VideoPlayActivity.class, "path", f.outputPath, shadowOf(f).getNextStartedActivity());
    }
}
