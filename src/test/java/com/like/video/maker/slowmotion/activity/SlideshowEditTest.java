/*
 * Drives the slideshow screens that follow arranging: captions, the photo list editor, stickers,
 * frames, music, transitions and duration. Each test starts from the same four black 400x400 PNGs
 * in the app's Effect output folder, registered in the MyApplication singleton with transition
 * position 28 each. Screens are built separately and wired by hand: a started intent is read from
 * the shadow activity, the next screen is built from it, and its result is fed back with
 * receiveResult. Outcomes are checked on shared state (the selected images, selectedPositions, the
 * scale and the image engine's total duration) or by decoding written bitmaps and comparing
 * pixels. Background work is waited for with short sleeps and main-looper idling.
 */
package com.like.video.maker.slowmotion.activity;

import static android.app.Activity.RESULT_OK;
import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.createchance.imageeditor.IEManager;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Captions, the photo list, stickers, frames, the transition and duration screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowEditTest {
    /**
     * The singleton, refreshed by photos() before every test.
     */
    private MyApplication app;

    /** Four black 400x400 photos as the arrange step leaves them, each with the default transition. */
    @Before
    public void photos() throws Exception {
        app = MyApplication.getInstance();
        // Both shared lists are reset, or entries from an earlier test would pile up.
        app.resetMediaItems();
        MyApplication.selectedPositions.clear();
        for (int i = 0; i < 4; i++) {
            File f = black(new File(AppFileUtils.getOutputDir("Effect", 0), "photo" + i + ".png"), 400, 400);
            MediaItem item = new MediaItem();
            item.setName(f.getAbsolutePath());
            // The name field holds the absolute path and the path field the bare file name.
            item.setPath(f.getName());
            app.getSelectedImages().add(item);
            // One transition entry per photo, keeping selectedPositions the same length as the
            // images.
            MyApplication.selectedPositions.add(28);
        }
    }

    /**
     * PNG is lossless, so the black pixels stay exact for the pixel comparisons.
     */
    private static File black(File f, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private String name(int i) {
        return app.getSelectedImages().get(i).getName();
    }

    /**
     * Same trick as elsewhere: a measure spec built by ORing EXACTLY, then a layout pass so row
     * holders exist.
     */
    private static View row(Activity a, int list, int pos, int id) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(1080 | EXACTLY, 1920 | EXACTLY);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Counts mismatching pixels over a's width and height; b must be at least that large.
     */
    private static int differing(Bitmap a, Bitmap b) {
        int n = 0;
        for (int x = 0; x < a.getWidth(); x++)
            for (int y = 0; y < a.getHeight(); y++)
                if (a.getPixel(x, y) != b.getPixel(x, y)) n++;
        return n;
    }

    private static PlayEffectVideoActivity preview() {
        return Robolectric.buildActivity(PlayEffectVideoActivity.class).setup().get();
    }

    @Test
    public void captionIsDrawnIntoItsPhoto() throws Exception {
        Bitmap before = BitmapFactory.decodeFile(name(0));
        SubtitleActivity a = Robolectric.buildActivity(SubtitleActivity.class).setup().get();
        ((EditText) row(a, R.id.subtitile_recyclerview, 0, R.id.edt_subtitle)).setText("Hello");
        a.findViewById(R.id.image_left_top).performClick();
        a.findViewById(R.id.img_shadow).performClick();
        row(a, R.id.font_recyclerview, 0, R.id.tv_font_typeface).performClick();
        a.findViewById(R.id.btn_done).performClick();
        // Waits up to 250 × 20 ms, about 5 s, for the screen to finish rendering the captions and
        // close.
        for (int i = 0; i < 250 && !a.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        // The captioned image is read from the path held in getLabel, not from the photo's own
        // file.
        Bitmap after = BitmapFactory.decodeFile(app.getSelectedImages().get(0).getLabel());
        // More than 100 of the 160000 pixels changed, so the text and its shadow were drawn.
        assertTrue(differing(before, after) > 100);
        // Top left: the lower half keeps the photo.
        assertEquals(0, differing(Bitmap.createBitmap(before, 0, 200, 400, 200), Bitmap.createBitmap(after, 0, 200, 400, 200)));
        // Photo 1 got no caption and still matches the black original pixel for pixel.
        assertEquals(0, differing(before, BitmapFactory.decodeFile(name(1))));
    }

    @Test
    public void recycledCaptionRowShowsOnlyItsOwnCaption() {
        SubtitleActivity a = Robolectric.buildActivity(SubtitleActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.subtitile_recyclerview);
        // A cache size of 0 sends scrolled-off holders straight to the recycled pool, to be
        // rebound for later rows.
        rv.setItemViewCacheSize(0);
        rv.measure(1080 | EXACTLY, 100 | EXACTLY);
        rv.layout(0, 0, 1080, 100);
        ((EditText) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edt_subtitle)).setText("Hello");
        // With only 100 px showing, scrolling 1000 px binds rows 2 and 3 to reused holders, which
        // must not carry "Hello".
        rv.scrollBy(0, 1000);
        for (int i = 2; i < 4; i++) {
            EditText caption = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.edt_subtitle);
            assertEquals("", caption.getText().toString());
        }
    }

    @Test
    public void movingAPhotoChangesTheExportOrderAndAnAddedOneIsRendered() throws Exception {
        String first = name(0), second = name(1);
        ImageEditActivity a = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        // Up on row 1 swaps the first two photos in the shared list, which is what export follows.
        row(a, R.id.edit_list, 1, R.id.btn_up).performClick();
        assertEquals(Arrays.asList(second, first), Arrays.asList(name(0), name(1)));

        // Add: the album's grid (as loaded earlier), one 640x480 photo picked, Done.
        MediaItem album = new MediaItem();
        album.setName(black(new File(Environment.getExternalStorageDirectory(), "Pictures/added.png"), 640, 480).getPath());
        album.setPath("added.png");
        // The grid reuses MainActivity.images when set, so this single photo is what it shows.
        MainActivity.images = new ArrayList<>(Collections.singletonList(album));
        a.findViewById(R.id.edit_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, add.requestCode);
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, add.intent).setup().get();
        ((View) row(grid, R.id.all_image_recyclerview, 0, R.id.img_folder).getParent()).performClick();
        grid.findViewById(R.id.txt_done).performClick();
        // Same 5 s wait for the grid to finish rendering the pick and close.
        for (int i = 0; i < 250 && !grid.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, app.getSelectedImages().size());
        // The 640 px photo was rendered to MyApplication.width, like the arranged ones.
        assertEquals(MyApplication.width, BitmapFactory.decodeFile(name(4)).getWidth());
        a.findViewById(R.id.edit_close).performClick();
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void removeKeepsAtLeastThree() {
        ImageEditActivity a = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        String second = name(1);
        // Row 1's down button is taken before the removal changes the list.
        View down = row(a, R.id.edit_list, 1, R.id.btn_down);
        // The first removal takes the list from four photos to three.
        row(a, R.id.edit_list, 0, R.id.ivRemove).performClick();
        down.performClick(); // tapped before the list is laid out again: nothing moves
        assertEquals(second, name(0));
        // At three photos the remove is refused with a toast.
        row(a, R.id.edit_list, 0, R.id.ivRemove).performClick();
        assertEquals(3, app.getSelectedImages().size());
        assertEquals("Minimum 3 image required", ShadowToast.getTextOfLatestToast());
        // The preview timeline's remove keeps the same rule.
        row(preview(), R.id.effecttWithImageView, 0, R.id.removeImage).performClick();
        // Also tapped at three photos, so the count must not drop.
        assertEquals(3, app.getSelectedImages().size());
    }

    @Test
    public void stickerTapReturnsItsPositionAndLandsOnThePreview() {
        StickerActivity s = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // Tapping sticker row 1 closes the picker with that position in its result.
        row(s, R.id.recyclerview_effect1, 1, R.id.ivThumb1).performClick();
        assertTrue(s.isFinishing());
        Intent picked = shadowOf(s).getResultIntent();
        assertEquals(1, picked.getIntExtra("pos", -1));

        ImageEditActivity e = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        // addGif on row 0 starts the sticker picker. Feeding its result back makes the editor
        // finish, passing its own result on.
        row(e, R.id.edit_list, 0, R.id.addGif).performClick();
        shadowOf(e).receiveResult(shadowOf(e).getNextStartedActivity(), RESULT_OK, picked);
        assertTrue(e.isFinishing());

        PlayEffectVideoActivity p = preview();
        p.findViewById(R.id.layout_photo).performClick();
        // The preview receives the editor's result and adds exactly one sticker view.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), RESULT_OK, shadowOf(e).getResultIntent());
        assertEquals(1, ((ViewGroup) p.findViewById(R.id.layout_add_sticker)).getChildCount());
    }

    @Test
    public void chosenFrameIsDrawnIntoTheExportedPhotos() {
        PlayEffectVideoActivity p = preview();
        p.findViewById(R.id.layout_frame).performClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.frameLayout).getVisibility());
        row(p, R.id.frameListView, 1, R.id.ivThumb).performClick();
        // Called directly on the test thread, so the export runs to completion before the checks.
        p.new ExportVideoTask().doInBackground();
        for (int i = 0; i < 4; i++) {
            Bitmap out = BitmapFactory.decodeFile(name(i));
            // Frame row 1 paints the corner pixel (2,2) red and leaves the centre (200,200) black.
            assertEquals(Color.RED, out.getPixel(2, 2));
            assertEquals(Color.BLACK, out.getPixel(200, 200));
        }
        // Back closes the frame panel; a second back leaves the screen.
        p.findViewById(R.id.image_back).performClick();
        // The first back only hides the frame panel.
        assertEquals(View.GONE, p.findViewById(R.id.frameLayout).getVisibility());
    }

    @Test
    public void musicPlayerIsReleasedWithThePreview() {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created during the test, including any the preview replaces.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        String music = new File(Environment.getExternalStorageDirectory(), "LikeVideo/test.mp3").getPath();
        // Registers a 2000 ms duration with no preparation delay for the music path, so setting it
        // as a data source succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(2000, 0));
        app.setMusicPath(music);
        ActivityController<PlayEffectVideoActivity> c = Robolectric.buildActivity(PlayEffectVideoActivity.class).setup();
        c.get().onMusicApplied(); // as after a trim
        // A full teardown, after which every collected player must be in the END state, that is,
        // released.
        c.pause().stop().destroy();
        assertTrue(players.size() > 0);
        for (MediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    private ChangeImageEffectActivity transitionScreen(Intent intent) {
        ChangeImageEffectActivity a = Robolectric.buildActivity(ChangeImageEffectActivity.class, intent).setup().get();
        // Advances 1100 ms so the screen's first-second scheduled work has run before the test
        // continues.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        return a;
    }

    @Test
    public void transitionIsStoredForItsPhotoOrForAll() {
        PlayEffectVideoActivity p = preview();
        row(p, R.id.effecttWithImageView, 1, R.id.effect).performClick();
        ShadowActivity.IntentForResult started = shadowOf(p).getNextStartedActivityForResult();
        // Tapping row 1's transition button starts the transition screen with request code
        // sizeLarge.
        assertEquals(AppConstants.sizeLarge, started.requestCode);

        ChangeImageEffectActivity a = transitionScreen(started.intent);
        a.onThemeSelected(2);
        a.binding.confirmButton.performClick();
        int id = MyApplication.selectedTransitionId;
        // Only index 1, the tapped photo, takes the chosen id; the other three keep 28.
        assertEquals(Arrays.asList(28, id, 28, 28), MyApplication.selectedPositions);
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());

        a = transitionScreen(started.intent);
        a.onThemeSelected(1);
        // optionTwoLayout applies the choice to all four photos.
        a.binding.optionTwoLayout.performClick();
        a.binding.confirmButton.performClick();
        assertEquals(Collections.nCopies(4, MyApplication.selectedTransitionId), MyApplication.selectedPositions);
    }

    /** How far the preview strip still scrolls once the ticks already queued have run. */
    private static int laterTicks(ChangeImageEffectActivity a) throws InterruptedException {
        // Runs due work, then samples progressTicks twice with 300 ms of real time between them. A
        // result of 0 means the preview strip stopped.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Thread.sleep(150);
        ShadowLooper.idleMainLooper();
        int ticks = a.progressTicks;
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return a.progressTicks - ticks;
    }

    @Test
    public void transitionsPickedInTheFirstSecondStopWithTheScreen() throws Exception {
        ChangeImageEffectActivity a = Robolectric.buildActivity(ChangeImageEffectActivity.class).setup().get();
        a.onThemeSelected(2);
        // Both picks happen before the first second is idled, while the screen's startup work is
        // still queued.
        a.onThemeSelected(1);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        a.binding.confirmButton.performClick();
        assertEquals(0, laterTicks(a));

        a = Robolectric.buildActivity(ChangeImageEffectActivity.class).setup().get();
        a.onThemeSelected(2);
        // Leaving by back after a quick pick must also stop the strip.
        a.onBackPressed();
        assertEquals(0, laterTicks(a));
    }

    @Test
    public void durationScreenSetsSecondsPerPhoto() {
        // Stops the shared image engine before the preview is built.
        IEManager.getInstance().stopEngine();
        PlayEffectVideoActivity p = preview();
        p.findViewById(R.id.layout_speed).performLongClick();
        ShadowActivity.IntentForResult started = shadowOf(p).getNextStartedActivityForResult();
        // A long press on the speed button starts the duration screen with request code 600.
        assertEquals(600, started.requestCode);
        SpeedActivity s = Robolectric.buildActivity(SpeedActivity.class, started.intent).setup().get();
        ((SeekBar) s.findViewById(R.id.photo_seekbar)).setProgress(0); // dragged to the left end
        // The seek bar's left end reads as 1 s.
        assertEquals("1 s", ((TextView) s.findViewById(R.id.txt_photo)).getText().toString());
        ((SeekBar) s.findViewById(R.id.photo_seekbar)).setProgress(35);
        s.findViewById(R.id.btn_done).performClick();
        // Progress 35 sets the scale to 3.
        assertEquals(3f, app.getScale(), 0f);
        assertEquals(RESULT_OK, shadowOf(s).getResultCode());
        shadowOf(p).receiveResult(started.intent, RESULT_OK, null);
        // Four photos at 3 s each give 12 s, that is 12000 ms.
        assertEquals(12000, IEManager.getInstance().getTotalDuration());
    }
}
