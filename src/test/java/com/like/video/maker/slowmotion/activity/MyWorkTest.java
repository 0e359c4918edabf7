/*
 * Drives the saved-videos list screen and the video player, checking that the list shows only the
 * folder's videos and that delete, share and playback work. Each test first fills the app's video
 * folder with small files whose duration the shadow media retriever reports, then builds the list
 * activity and lays out its RecyclerView to reach row views. Row taps, the row's popup menu,
 * long-press selection and dialog confirmation are replayed through shadows. The intents the
 * screens start are read back from the shadow activity to check what would open or be shared.
 * Every call to place wipes the folder first, so each test sees only the files it names.
 */
package com.like.video.maker.slowmotion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.EXACTLY;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    /**
     * Resolved against the simulated external storage, so files written here exist only for the
     * run; place and the delete test both work on this folder.
     */
    private final File DIR = new File(Environment.getExternalStorageDirectory(), "LikeVideo");

    /** Empties the app's folder and places the files, each 65 s long as the decoder reports. */
    private File[] place(String... names) throws Exception {
        // The folder is created before listing, because listFiles on a missing folder returns null
        // and the loop below would throw.
        DIR.mkdirs();
        // Removes files left by an earlier test, so item counts start from exactly the names
        // passed in.
        for (File f : DIR.listFiles()) f.delete();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(DIR, names[i]);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // The 1024 zero bytes are never decoded; they only give the file a size, which the
                // list later shows as 0.00 MB.
                out.write(new byte[1024]);
            }
            // The shadow retriever answers by data source, so the duration is registered under the
            // same absolute path the list will read.
            ShadowMediaMetadataRetriever.addMetadata(files[i].getAbsolutePath(),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        }
        return files;
    }

    /**
     * Returns the view with the given id inside the row at adapter position pos.
     */
    private View row(MyWorkActivity a, int pos, int id) {
        RecyclerView rv = a.findViewById(R.id.video_list_recyclerview);
        // ORing a size with EXACTLY forms a measure spec, because the mode sits in the top bits
        // and the size in the low bits. A measure and layout pass over 1080x1920 creates the view
        // holders; without it findViewHolderForAdapterPosition returns null.
        rv.measure(1080 | EXACTLY, 1920 | EXACTLY);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Opens row 0's overflow popup and calls its item listener directly with the chosen menu item,
     * instead of tapping a shown menu.
     */
    private void menu(MyWorkActivity a, int item) {
        row(a, 0, R.id.option_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's click posted to the main looper, so files and counts are already
        // updated when the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private MyWorkActivity myWork() {
        return Robolectric.buildActivity(MyWorkActivity.class).setup().get();
    }

    /**
     * The player reads the video from the "path" extra and its caller mode from "pos"; the tests
     * pass 0 or 2.
     */
    private VideoPlayActivity player(File f, int pos) {
        Intent i = new Intent().putExtra("path", f.getAbsolutePath()).putExtra("pos", pos);
        return Robolectric.buildActivity(VideoPlayActivity.class, i).setup().get();
    }

    /**
     * Unwraps the chooser's inner send intent, checks that it carries the app-store text, and
     * returns its stream URI.
     */
    private static Uri stream(Intent chooser) {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void listsTheFolderVideosWithNameSizeAndDuration() throws Exception {
        place("video_1.mp4");
        // A non-video file in the same folder, which must not be counted.
        new File(DIR, "notes.txt").createNewFile();
        MyWorkActivity a = myWork();
        assertEquals(1, a.adapter.getItemCount());
        assertEquals("video_1.mp4", ((TextView) row(a, 0, R.id.txt_title)).getText().toString());
        // The 65000 ms registered in place is 65 s, that is 1 minute 5 seconds, shown as 01:05.
        assertEquals("01:05", ((TextView) row(a, 0, R.id.txt_duration)).getText().toString());
        // 1024 bytes divided by 1048576 is about 0.001 MB, which two decimals render as 0.00 MB.
        assertEquals("0.00 MB", ((TextView) row(a, 0, R.id.video_size)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.txt_no_video).getVisibility());
    }

    @Test
    public void anUnreadableVideoLeavesTheOthersListed() throws Exception {
        place("a.mp4", "b.mp4", "c.mp4");
        String bad = DIR.listFiles()[0].getAbsolutePath(); // the first one the screen reads
        // The shadow retriever throws for that one source. The list must still count all three
        // files and show 01:05 for the other two.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(bad), new IllegalArgumentException());
        MyWorkActivity a = myWork();
        assertEquals(3, a.adapter.getItemCount());
        for (int i = 0; i < 3; i++)
            if (!a.adapter.getPath(i).equals(bad)) assertEquals("01:05", ((TextView) row(a, i, R.id.txt_duration)).getText().toString());
    }

    @Test
    public void emptyFolderShowsTheEmptyText() throws Exception {
        // Calling place with no names leaves the folder present but empty.
        place();
        MyWorkActivity a = myWork();
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt_no_video).getVisibility());
    }

    @Test
    public void tapPlaysTheVideoAndBackFollowsPos() throws Exception {
        File f = place("video_1.mp4")[0];
        MyWorkActivity a = myWork();
        row(a, 0, R.id.video_click).performClick();
        // Tapping the row starts the player for that file, and the test builds the player from
        // that same intent.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(f.getAbsolutePath(), play.getStringExtra("path"));
        VideoPlayActivity p = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertTrue(p.videoView.isPlaying());
        // The test sets the duration on the shadow and fires onPrepared itself. The screen then
        // copies 65000 ms into the total-time label and the seek bar maximum.
        shadowOf(p.videoView).setDuration(65000);
        shadowOf(p.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals("01:05", p.totalTimeText.getText().toString());
        assertEquals(65000, p.seekBar.getMax());
        p.playPauseButton.performClick();
        assertFalse(p.videoView.isPlaying());
        p.findViewById(R.id.down_arrow).performClick();
        assertTrue(p.isFinishing());

        // With pos 0, back does not just close the player: it starts HomeActivity.
        VideoPlayActivity fromSave = player(f, 0);
        fromSave.onBackPressed();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(fromSave).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesFromTheMenuTheSelectionAndThePlayer() throws Exception {
        place("a.mp4", "b.mp4");
        MyWorkActivity a = myWork();
        menu(a, R.id.menu_share);
        Uri uri = stream(shadowOf(a).getNextStartedActivity());
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".provider", so the file is shared as a content
        // URI, not a file path.
        assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + new File(a.adapter.getPath(0)).getName()));

        // A long press enters selection mode, which makes the select-all and share buttons act on
        // every row.
        row(a, 0, R.id.video_click).performLongClick();
        a.findViewById(R.id.selectAll).performClick();
        a.findViewById(R.id.shareVideos).performClick();
        Intent multi = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multi.getAction());
        assertEquals(2, multi.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Built with pos 2, so its own share button and the messaging button are checked here.
        VideoPlayActivity p = player(new File(a.adapter.getPath(1)), 2);
        p.findViewById(R.id.layout_share).performClick();
        assertEquals("content", stream(shadowOf(p).getNextStartedActivity()).getScheme());
        p.findViewById(R.id.layout_whatsapp).performClick();
        assertNull(shadowOf(p).getNextStartedActivity()); // not installed: a toast only
        // Installing a PackageInfo under that name makes the package manager report it present.
        // The second tap then builds a chooser whose inner intent is pinned to that package.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(p.getPackageManager()).installPackage(whatsapp);
        p.findViewById(R.id.layout_whatsapp).performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        stream(chooser);
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void deletesFromTheMenuAndFromTheSelection() throws Exception {
        place("a.mp4", "b.mp4", "c.mp4");
        MyWorkActivity a = myWork();
        // The path is captured before deleting, because position 0 refers to another file
        // afterwards.
        File first = new File(a.adapter.getPath(0));
        menu(a, R.id.menu_delete);
        confirm();
        assertFalse(first.exists());
        assertEquals(2, a.adapter.getItemCount());

        row(a, 0, R.id.video_click).performLongClick();
        a.findViewById(R.id.selectAll).performClick();
        a.findViewById(R.id.deleteVideos).performClick();
        confirm();
        assertEquals(0, a.adapter.getItemCount());
        // The folder is empty too, so deleting the selection removes the files on disk, not only
        // the rows.
        assertEquals(0, DIR.listFiles().length);
    }

    @Test
    public void houseAdTapOpensItsLink() throws Exception {
        VideoPlayActivity p = player(place("a.mp4")[0], 2);
        int[] images = {R.drawable.ic_ad_lovevideo, R.drawable.ic_ad_contact, R.drawable.ic_ad_sms, R.drawable.ic_ad_uvideo};
        int[] links = {R.string.link_love_video, R.string.link_contact, R.string.link_smart_sms, R.string.link_status_maker};
        // Six draws of the random ad; each round checks whichever image was shown against its
        // link.
        for (int n = 0; n < 6; n++) {
            p.showRandomAd();
            int i = 0;
            while (images[i] != shadowOf(p.adImage.getDrawable()).getCreatedFromResId()) i++;
            p.adImage.performClick();
            Intent view = shadowOf(p).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // links[i] is paired with images[i] by index.
            assertEquals(p.getString(links[i]), view.getDataString());
        }
    }
}
