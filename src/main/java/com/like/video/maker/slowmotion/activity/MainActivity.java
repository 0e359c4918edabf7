/*
 * Image picker screen. It queries the media store for images whose path contains a configured
 * folder string and shows them newest-last-reversed in a three-column grid. It keeps the Done
 * label in step with the app's selected images and loads a bottom banner from the configured ad
 * network. The image list sits in a static field, so a later launch reuses it and skips the query.
 * ImageSaveTask renders each item of MyApplication.selectedItems to the output size, writes it as
 * a JPEG and points the matching selected image at that file. It then clears the list and finishes
 * with RESULT_OK.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.GalleryAdapter;
import com.like.video.maker.slowmotion.service.LoadImageDataService;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.BitmapUtils;
import com.like.video.maker.slowmotion.utils.EffectItem;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.mopub.mobileads.MoPubView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Shared by all instances. It is null until the first query; after that, initViews reuses it
     * and does not query again.
     */
    public static List<MediaItem> images;
    public static ArrayList<EffectItem> effects = new ArrayList<>();
    public static String[] effectNames = new String[]{"effect1", "effect2", "effect3", "effect4", "effect5", "effect6", "effect7", "effect8"};
    private RecyclerView imageRecyclerView;
    private GalleryAdapter imageAdapter;
    private ProgressBar progressBar;
    private String folderPath;
    private int folderMode;
    private ImageView backButton;
    private TextView doneButton;
    public MyApplication app;
    /**
     * True when the launching intent carries extra_from_preview; the back button then finishes
     * with RESULT_CANCELED instead of the normal back path.
     */
    public boolean fromPreview = false;
    MoPubView mopubView;
    private Gson jsonParser = new Gson();
    public String adNetwork = "admob";
    LinearLayout progressLayout;
    AdManager adHelper;
    /**
     * Read from the intent's add-image extras and passed to the grid adapter's selection mode; the
     * position defaults to 0 when absent.
     */
    boolean openedFromHome = false;
    int extraPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad helper and network name are read before initViews, because its last step, loadAd,
        // uses both.
        adHelper = AdManager.getInstance(this);
        adNetwork = AdConfig.getAdNetwork(this);
        if (getIntent() != null) {
            openedFromHome = getIntent().getBooleanExtra(AppConstants.isAddImage, false);
            extraPosition = getIntent().getIntExtra(AppConstants.addImagePosition, 0);
        }
        initViews();

        setClickListeners();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new MainBackClickListener(this));
        doneButton.setOnClickListener(new MainDoneClickListener(this));
    }

    private void initViews() {
        folderPath = AdConfig.getFolderPath(this);
        folderMode = AdConfig.getFolderCount(this);
        app = MyApplication.getInstance();
        backButton = (ImageView) findViewById(R.id.image_back);
        doneButton = (TextView) findViewById(R.id.txt_done);
        imageRecyclerView = (RecyclerView) findViewById(R.id.all_image_recyclerview);
        fromPreview = getIntent().hasExtra("extra_from_preview");
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // The progress bar stays visible until showImageGrid hides it.
        progressBar.setVisibility(View.VISIBLE);
        doneButton.setText("(" + app.getSelectedImages().size() + ")" + " " + "Done");
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        // Both branches end in showImageGrid, since loadImagesByFolder calls it itself after
        // publishing the list.
        if (images == null)
            images = loadImagesByFolder(folderPath);
        else
            showImageGrid();

        // File.delete removes a directory only when it is empty, so these folders go away only if
        // they hold no files.
        if (AppFileUtils.tempFolder.exists()) {
            AppFileUtils.tempFolder.delete();
        }
        File textFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/textimages");
        if (textFolder.exists()) {
            textFolder.delete();
        }

        try {
            Intent mediaScanIntent;
            // From KitKat on, a scan-file broadcast for the storage root is sent; older versions
            // get a media-mounted broadcast, and a RuntimeException from sending either is
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else {
                mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            }
            sendBroadcast(mediaScanIntent);
        } catch (RuntimeException e) {
        }

        loadAd();
    }

    /**
     * Matches rows whose DATA contains filterFolder anywhere through LIKE %folder%, so "Camera"
     * matches /DCIM/Camera/a.jpg and any other path containing that text. With no matching rows
     * the first getString throws, the catch closes the cursor, and an empty list is published.
     */
    public ArrayList<MediaItem> loadImagesByFolder(String filterFolder) {
        Log.d("Data", "getAllImagesByFolder: =======>" + filterFolder);
        ArrayList<MediaItem> images = new ArrayList<>();
        Uri uri;
        String[] projection;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        projection = new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};

        Cursor cursor = getContentResolver().query(uri, projection,
                MediaStore.Images.Media.DATA + " like ? ", new String[]{"%" + filterFolder + "%"}, null);

        try {
            cursor.moveToFirst();
            do {
                MediaItem item = new MediaItem();
                // Each item's path holds the display name, its name the full DATA path and its id
                // the size string; ImageSaveTask uses getPath as the output file name.
                item.setPath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
                item.setName(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                item.setId(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)));
                images.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            // reverse the query order
            ArrayList<MediaItem> reSelection = new ArrayList<>();
            // Rows A, B, C come out as C, B, A.
            for (int i = images.size() - 1; i > -1; i--) {
                reSelection.add(images.get(i));
            }
            images = reSelection;

        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) cursor.close();
        }
        // The grid is built from the static list, so it is set before showImageGrid.
        MainActivity.images = images;
        showImageGrid();

        return images;
    }

    /**
     * Reverses the given list in place, so the caller's list is reordered too, and stores it in
     * the shared static field.
     */
    public void setImages(List<MediaItem> items) {
        this.images = items;
        Collections.reverse(this.images);
    }

    /**
     * Uses the same "(n) Done" form as initViews: a size of 3 gives "(3) Done".
     */
    public void updateDoneCount(int size) {
        doneButton.setText("(" + size + ")" + " " + "Done");
    }

    @Override
    protected void onDestroy() {
        // Destroys the helper's interstitial and this screen's banner before teardown; mopubView
        // is set only by loadAd's last branch.
        if (adHelper.getMopubInterstitial() != null) {
            adHelper.getMopubInterstitial().destroy();
        }
        if (mopubView != null) {
            mopubView.destroy();
        }
        super.onDestroy();
    }

    public void loadAd() {
        // Names are compared ignoring case, and a value matching none of the three names falls
        // through to the last banner view.
        if (adNetwork.equalsIgnoreCase(AppConstants.admobName)) {
            FrameLayout bottomAdView = (FrameLayout) findViewById(R.id.adView);
            adHelper.loadAdmobBanner(this, bottomAdView);
        } else if (adNetwork.equalsIgnoreCase(AppConstants.facebookName)) {
            LinearLayout bottomFbContainer = findViewById(R.id.banner_container);
            adHelper.loadFacebookBanner(bottomFbContainer);
        } else if (adNetwork.equalsIgnoreCase(AppConstants.appnextName)) {
            final BannerView appnextBanner = findViewById(R.id.app_next_banner);
            // The banner starts hidden and BannerAdListener is given the view, so any later change
            // to it goes through that listener.
            appnextBanner.setVisibility(View.GONE);
            adHelper.loadAppnextBanner(appnextBanner);
            appnextBanner.setBannerListener(new BannerAdListener(this, appnextBanner));
        } else {
            mopubView = findViewById(R.id.banner_mopubview);
            adHelper.loadMopubBanner(mopubView);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until showImageGrid has run; once it exists, every resume redraws
        // all grid cells.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders and saves MyApplication.selectedItems off the UI thread, with progressLayout shown
     * from onPreExecute until onPostExecute.
     */
    class ImageSaveTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {
            File folder = AppFileUtils.getOutputDir("Effect", 0);
            Bitmap phtoOriginalBitmap;
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                // An empty label falls back to the item's name.
                phtoOriginalBitmap = BitmapUtils.loadRotatedBitmap(MyApplication.selectedItems.get(i).getLabel().equalsIgnoreCase("") ? MyApplication.selectedItems.get(i).getName() : MyApplication.selectedItems.get(i).getLabel());

                // With blurBackground set, the photo is drawn over a blurred fill of width x
                // height; otherwise it is scaled to fill that size. composeOverlayBitmap then
                // combines the original with that background at the output size.
                Bitmap photoEffectBitmap = app.blurBackground ? BitmapUtils.drawBlurredBackground(phtoOriginalBitmap, MyApplication.width, MyApplication.height, MainActivity.this) :
                        BitmapUtils.scaleToFill(phtoOriginalBitmap, MyApplication.width, MyApplication.height);
                Bitmap resultBitmap = BitmapUtils.composeOverlayBitmap(phtoOriginalBitmap, photoEffectBitmap, MyApplication.width, MyApplication.height, 1.0F, 0.0F);


                // The output folder is created inside the loop if it is missing.
                if (!folder.exists()) {
                    folder.mkdir();
                }
                // The file name is the item's path value, so two items with the same path write to
                // one file and the later one wins.
                File newImage = new File(folder, MyApplication.selectedItems.get(i).getPath());
                try {
                    if (newImage.exists()) {
                        newImage.delete();
                    }
                    Log.d("TAG", "createImages: " + folder + "   " + newImage.getAbsolutePath());
                    FileOutputStream out = new FileOutputStream(newImage);
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    // The same item is found in the app's selected images with indexOf and its
                    // name is set to the saved file's absolute path. An IOException skips this
                    // step and leaves the old name in place.
                    app.getSelectedImages().get(app.getSelectedImages().indexOf(MyApplication.selectedItems.get(i)))
                            .setName(newImage.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Both source bitmaps are recycled each pass to free their pixel memory before the
                // next image is decoded.
                if (photoEffectBitmap != null)
                    photoEffectBitmap.recycle();

                if (phtoOriginalBitmap != null)
                    phtoOriginalBitmap.recycle();

                System.gc();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The list is replaced only after every item was processed, and the result is
            // RESULT_OK even when some writes failed.
            MyApplication.selectedItems = new ArrayList<>();
            progressLayout.setVisibility(View.GONE);
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Builds a fresh GalleryAdapter over the static images list each time, applies the add-image
     * mode and position from the intent, and hides the progress bar.
     */
    public void showImageGrid() {
        progressBar.setVisibility(View.GONE);
        Log.d("TAG", "onPostExecute: " + LoadImageDataService.imageItems.size());
        imageAdapter = new GalleryAdapter(this, images);
        imageAdapter.setSelectionMode(openedFromHome, extraPosition);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        imageRecyclerView.setLayoutManager(mGridLayoutManager);
        imageRecyclerView.setAdapter(imageAdapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
