/*
 * Exercises photo picking: the album list, the photo grid, the selected strip, the page editor
 * with crop and overlay, and the arrange step. A content provider registered under the media store
 * authority serves rows for JPEGs written into simulated storage, so the album and grid screens
 * load real files. Selected images live in the MyApplication singleton, which tests fill through
 * select and read back after each screen. Screens that load off the main thread are waited for
 * with await, which alternates real sleeps with advancing the main looper. The temp folder holds
 * the zim and temp images that the editor and arrange steps write.
 */
package com.like.video.maker.slowmotion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickTest {
    /**
     * Album folder; its name becomes the bucket_display_name the provider reports.
     */
    private final File album = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip");
    /**
     * Working folder where page images zim1..zim4 and arrange frames temp1..temp4 are checked.
     */
    private final File temp = new File(Environment.getExternalStorageDirectory(), "LikeVideo/temp");

    /** The phone's media store: one row per image file, as MediaStore.Images answers. */
    public static class Images extends ContentProvider {
        /**
         * Static, so it is shared by all tests in the class and read on every query. Tests that
         * fill it clear it again afterwards.
         */
        static final List<File> files = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores selection, arguments and sort order; every query returns all listed files, in
         * list order, with only the requested columns.
         */
        @Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            for (File f : files) {
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    // Sets _data to the full path, _display_name to the file name, _size to the
                    // byte length and bucket_display_name to the parent folder name (Trip for the
                    // album). Any other column gets 1.
                    row[i] = cols[i].equals("_data") ? f.getPath() : cols[i].equals("_display_name") ? f.getName()
                            : cols[i].equals("_size") ? f.length() : cols[i].equals("bucket_display_name") ? f.getParentFile().getName() : 1;
                }
                c.addRow(row);
            }
            return c;
        }
        /**
         * Writes are not needed by the screens under test, so these do nothing.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a solid w by h bitmap as a quality-90 JPEG, creating the folder first.
     */
    private File photo(File dir, String name, int w, int h, int color) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return f;
    }

    /**
     * Polls up to 300 times. Each round sleeps 50 ms of real time so worker threads can progress,
     * then runs main-looper tasks due in the next 200 ms so posted callbacks land. The worst case
     * is about 15 s before "timed out".
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Laid out 4000 px tall, so every row used here, up to five, gets a view holder.
     */
    private static View row(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void pickPhotosFromAnAlbumThenNextNeedsFour() throws Exception {
        // Five 64x48 blue photos in one album, which gives a single folder row.
        for (int i = 0; i < 5; i++) Images.files.add(photo(album, "p" + i + ".jpg", 64, 48, Color.BLUE));
        // Registering under MediaStore.AUTHORITY routes the screens' image queries to Images.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        // The folder screen's load depends on this permission being granted before setup.
        shadowOf(MyApplication.getInstance()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Image_Folder folder = Robolectric.buildActivity(Image_Folder.class).setup().get();
        // The folder list gets its adapter only after its background load, hence the wait.
        await(() -> ((RecyclerView) folder.findViewById(R.id.folderRecycler)).getAdapter() != null);
        row(folder, R.id.folderRecycler, 0).performClick();
        // Kept, because the grid's result is later delivered back under this same intent.
        Intent toGrid = shadowOf(folder).getNextStartedActivity();

        MainActivity grid = Robolectric.buildActivity(MainActivity.class, toGrid).setup().get();
        // Five taps select p0 to p4; tapping the fifth again leaves four, which the Done label
        // counts.
        for (int i = 0; i < 5; i++) row(grid, R.id.all_image_recyclerview, i).performClick();
        row(grid, R.id.all_image_recyclerview, 4).performClick(); // unselect the fifth
        assertEquals("(4) Done", ((TextView) grid.findViewById(R.id.txt_done)).getText().toString());
        grid.findViewById(R.id.txt_done).performClick();
        // The two activities are built separately, so the grid's result code is passed to the
        // folder screen by hand.
        shadowOf(folder).receiveResult(toGrid, shadowOf(grid).getResultCode(), null);

        assertEquals(View.VISIBLE, folder.findViewById(R.id.selectedPhotosLayout).getVisibility());
        assertEquals(4, ((RecyclerView) folder.findViewById(R.id.selectedImageList)).getAdapter().getItemCount());
        folder.findViewById(R.id.selectedImageCount).performClick();
        assertEquals(Lyrical_Edit.class.getName(), shadowOf(folder).getNextStartedActivity().getComponent().getClassName());
        // The four picks reach the editor through the application singleton.
        assertEquals(4, MyApplication.getInstance().getSelectedImages().size());

        // Removing one photo leaves three, which Next rejects with a toast and no started screen.
        row(folder, R.id.selectedImageList, 0).findViewById(R.id.cancelImage).performClick();
        folder.findViewById(R.id.selectedImageCount).performClick();
        assertNull(shadowOf(folder).getNextStartedActivity());
        assertEquals("Please select more than 3 images", ShadowToast.getTextOfLatestToast());

        folder.findViewById(R.id.adBombBlast).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(folder).getNextStartedActivity().getAction());
    }

    @Test
    public void gridOpenedBeforeAnyAlbumListsTheFolder() throws Exception {
        // Cleared first, because the static list may still hold an earlier test's files.
        Images.files.clear();
        for (int i = 0; i < 3; i++) Images.files.add(photo(album, "g" + i + ".jpg", 64, 48, Color.RED));
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        // A null list makes the grid query the store itself instead of reusing the folder screen's
        // list.
        MainActivity.images = null;
        MainActivity grid = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.all_image_recyclerview)).getAdapter().getItemCount());
        // Cleared so later tests do not see these files.
        Images.files.clear();
    }

    @Test
    public void photosAddedToASlideshowAndDroppedAgainLeaveItAsItWas() throws Exception {
        select(4);
        MyApplication app = MyApplication.getInstance();
        // Themes and selectedPositions are filled with one entry per photo, so all three lists
        // start at length four.
        app.getThemes().clear();
        MyApplication.selectedPositions.clear();
        for (int i = 0; i < 4; i++) {
            app.getThemes().add(app.theme);
            MyApplication.selectedPositions.add(28);
        }
        Images.files.clear();
        for (int i = 0; i < 2; i++) Images.files.add(photo(album, "new" + i + ".jpg", 64, 48, Color.RED));
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // isAddImage puts the folder screen in add mode. Position 3 is the index of the last
        // existing photo.
        Intent add = new Intent(app, Image_Folder.class).putExtra(AppConstants.isAddImage, true).putExtra(AppConstants.addImagePosition, 3);
        Image_Folder folder = Robolectric.buildActivity(Image_Folder.class, add).setup().get();
        await(() -> ((RecyclerView) folder.findViewById(R.id.folderRecycler)).getAdapter() != null);
        row(folder, R.id.folderRecycler, 0).performClick();
        Intent toGrid = shadowOf(folder).getNextStartedActivity();

        // Both new photos go after the fourth; the second one is dropped again in the grid.
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, toGrid).setup().get();
        row(grid, R.id.all_image_recyclerview, 0).performClick();
        row(grid, R.id.all_image_recyclerview, 1).performClick();
        // Taps new0, then taps new1 twice, so one photo is added: 4 + 1 = 5. Themes grows to 5 in
        // step.
        row(grid, R.id.all_image_recyclerview, 1).performClick();
        assertEquals("(5) Done", ((TextView) grid.findViewById(R.id.txt_done)).getText().toString());
        assertEquals(5, app.getThemes().size());
        grid.findViewById(R.id.txt_done).performClick();
        shadowOf(folder).receiveResult(toGrid, shadowOf(grid).getResultCode(), null);

        // The first one is dropped from the strip, then back renders what is left and returns.
        row(folder, R.id.selectedImageList, 4).findViewById(R.id.cancelImage).performClick();
        // Strip index 4 is the one added photo after the originals at 0-3. Back renders and
        // finishes off the main thread, so the test waits for isFinishing.
        folder.onBackPressed();
        await(folder::isFinishing);
        // Both lists are back to four, so dropping the added photo also removed its transition
        // entry.
        assertEquals(4, app.getSelectedImages().size());
        assertEquals(4, MyApplication.selectedPositions.size());
        Images.files.clear();
    }

    @Test
    public void aBlockedPageFileEndsTheLoadingAndAFailedSaveIsShown() throws Exception {
        select(4);
        new File(temp, "zim1.jpg/x").mkdirs(); // a folder where the first page's file goes
        Lyrical_Edit edit = Robolectric.buildActivity(Lyrical_Edit.class).setup().get();
        // Even with the first page's write blocked, the loading dialog must close.
        await(() -> !edit.progress.isShowing());
        // With no page saved, Done reports the failure as a toast.
        edit.findViewById(R.id.done2).performClick();
        assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast());
    }

    private void select(int n) throws Exception {
        // Clears the singleton's selection before adding n new items.
        MyApplication.getInstance().resetMediaItems();
        for (int i = 0; i < n; i++) {
            MediaItem m = new MediaItem();
            // Widths 64, 80, 96 and 112 with a red level of 40·i make each photo differ. The name
            // field holds the full path and the path field the bare file name, the way the screens
            // read MediaItem.
            m.setName(photo(album, "p" + i + ".jpg", 64 + 16 * i, 48, Color.rgb(40 * i, 90, 200)).getPath());
            m.setPath("p" + i + ".jpg");
            MyApplication.getInstance().getSelectedImages().add(m);
        }
    }

    @Test
    public void cropThenOverlayThenSaveReplacesTheTile() throws Exception {
        select(4);
        Lyrical_Edit edit = Robolectric.buildActivity(Lyrical_Edit.class).setup().get();
        // The editor renders pages into temp as zim1..zim4 in the background; the wait lasts until
        // all four are bound.
        await(() -> edit.pageAdapter != null && edit.pageAdapter.getItemCount() == 4);
        File zim1 = new File(temp, "zim1.jpg");
        // Snapshot of the first page, compared after saving.
        byte[] before = Files.readAllBytes(zim1.toPath());

        row(edit, R.id.viewPager, 0).findViewById(R.id.edit).performClick();
        // The edit button starts the crop screen for result; its intent is reused to build that
        // screen.
        Intent toCrop = shadowOf(edit).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop).setup().get();
        crop.getWindow().getDecorView().findViewWithTag("ratio2").performClick(); // 16:9
        crop.getWindow().getDecorView().findViewWithTag("done").performClick();
        Intent result = shadowOf(crop).getResultIntent();

        // A RESULT_OK crop result opens the overlay panel.
        shadowOf(edit).receiveResult(toCrop, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_lay).getVisibility());
        // Effect row 1 picks an overlay whose asset path starts with "effect/".
        row(edit, R.id.effect_list, 1).performClick();
        ((SeekBar) edit.findViewById(R.id.opacitySeek)).setProgress(300);
        assertTrue(edit.effectPath.startsWith("effect/"));
        // A 250 px drag down on the overlay lowers the opacity by one step of 20.
        View overlay = edit.findViewById(R.id.effect_img);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 200, 0));
        // Moves arrive at y 350, 400 and 450 after the press at 200, so the opacity goes from 300
        // to 280.
        for (int y = 350; y <= 450; y += 50) overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        assertEquals(280, ((SeekBar) edit.findViewById(R.id.opacitySeek)).getProgress());
        // Lets the drag's posted updates run before saving.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        edit.findViewById(R.id.done2).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // A different byte length shows zim1 was written again on save.
        assertNotEquals(before.length, Files.readAllBytes(zim1.toPath()).length);
        assertEquals(View.GONE, edit.findViewById(R.id.edit_lay).getVisibility());
        // Selection entry 0 now points at the saved page instead of the album photo.
        assertEquals(zim1.getPath(), MyApplication.getInstance().getSelectedImages().get(0).getName());
    }

    @Test
    public void arrangeDoneWritesFramesAndOpensThePreview() throws Exception {
        select(4);
        // Pages as the editor would leave them, so arrange runs without the editor.
        for (int i = 0; i < 4; i++) photo(temp, "zim" + (i + 1) + ".jpg", 80, 60, Color.GREEN);
        Lyrical_Arrange_Image arrange = Robolectric.buildActivity(Lyrical_Arrange_Image.class).setup().get();
        arrange.findViewById(R.id.c_crop).performClick();
        arrange.findViewById(R.id.done).performClick();
        // Frames are written in the background; the wait ends once a next screen has been started.
        await(() -> shadowOf(arrange).peekNextStartedActivity() != null);

        assertEquals(PlayEffectVideoActivity.class.getName(), shadowOf(arrange).getNextStartedActivity().getComponent().getClassName());
        for (int i = 1; i <= 4; i++) assertTrue(new File(temp, "temp" + i + ".jpg").exists());
        for (MediaItem m : MyApplication.getInstance().getSelectedImages()) {
            Bitmap frame = BitmapFactory.decodeFile(m.getName());
            // Every frame decodes at MyApplication.width and is stored under an Effect folder with
            // its item's file name.
            assertEquals(MyApplication.width, frame.getWidth());
            assertTrue(m.getName().endsWith("Effect/" + m.getPath()));
        }
    }
}
