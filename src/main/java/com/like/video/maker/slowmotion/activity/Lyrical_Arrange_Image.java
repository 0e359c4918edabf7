/*
 * Shows the images from the temp folder in a grid, then turns them into square frames and composed
 * slideshow frames before opening PlayEffectVideoActivity. onCreate sets up ads, the two-column
 * grid and the click listeners. loadTempFrames then fills imagePaths with the zim images in
 * numeric order and hands them to the adapter. ImageCreationTask resizes each image to a square
 * the width of the screen, padded in scale mode "r" and cropped otherwise, and writes it through
 * saveFrame as a numbered f file, which saveFrame renames into temp files following the adapter's
 * order. A second pass lays each image selected in MyApplication over a blurred or filled
 * background and writes it into an output folder.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.LyricalGalleryAdapter;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.BitmapUtils;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.SlideshowTheme;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shares state between onCreate and ImageCreationTask: loadTempFrames fills imagePaths and
 * renamedPaths once, and saveFrame and the task read them back, so the two lists must keep the
 * same indexes.
 */
public class Lyrical_Arrange_Image extends AppCompatActivity {

    String folderName;
    /**
     * Static, so every instance shares it, and each onCreate replaces it; the task shows it,
     * updates it and dismisses it, using runOnUiThread from the background thread.
     */
    public static ProgressDialog loadingDialog;
    /**
     * Static reference to the instance most recently created, set in onCreate.
     */
    public static Activity hostActivity;
    RecyclerView arrangeGrid;
    LyricalGalleryAdapter adapter;
    /**
     * Absolute paths of the zim files in sorted order; the entry at index i supplies frame i + 1.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    TextView cropView, regularView, titleView;

    Typeface titleTypeface;
    /**
     * Listing of the temp folder, which loadTempFrames sorts in place.
     */
    File tempFiles[] = null;
    /**
     * Rename targets temp1.jpg, temp2.jpg and so on, at the same index as imagePaths.
     */
    ArrayList<String> renamedPaths = new ArrayList<>();
    MyApplication app;
    private ArrayList<SlideshowTheme> effects;
    ImageView backButton;
    TextView doneView;
    AdManager adManager;
    /**
     * Only a default; onCreate overwrites it with the value from AdConfig before setupAds reads
     * it.
     */
    public String adNetwork = "admob";

    List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * The adapter's order, captured when the last numbered frame is saved.
     */
    List<String> mappedPaths;

    /**
     * Pads the image to a square whose side is its longer edge, centred on black, so that later
     * scaling keeps its proportions. Example: 400x300 gives a 400x400 bitmap with the image drawn
     * at (0, 50). ARGB_4444 uses 2 bytes per pixel. A null input is returned unchanged.
     */
    private Bitmap squarePad(Bitmap img) {
        if (img != null) {
            int dim = Math.max(img.getWidth(), img.getHeight());
            Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(dstBmp);
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(img, (dim - img.getWidth()) / 2, (dim - img.getHeight()) / 2, null);

            return dstBmp;
        } else {
            return img;
        }
    }

    /**
     * Scales by the larger of the two ratios so the image covers the whole target, centres it, and
     * lets the overflow fall outside the canvas. Example: 400x300 into 1080x1080 gives scale
     * max(2.7, 3.6) = 3.6, so a 1440x1080 image drawn at x = -180 loses 180 px on each side. The
     * height argument comes first. Returns null for null input.
     */
    public Bitmap cropToFill(Bitmap bitmap, int newHeight, int newWidth) {
        Bitmap newBitmap = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = Math.max((float) newWidth / width, (float) newHeight / height);
            float xTranslation = (newWidth - width * scale) / 2.0f;
            float yTranslation = (newHeight - height * scale) / 2.0f;

            RectF rectf = new RectF(xTranslation, yTranslation, width * scale + xTranslation, height * scale + yTranslation);

            newBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, null, rectf, null);

        }
        return newBitmap;
    }

    /**
     * Writes the bitmap as f<num>.jpg at JPEG quality 100 in the temp folder, then renames by
     * number. 0 is the start image, imagePaths.size() + 1 is the end image, and imagePaths.size()
     * is the last numbered frame, which triggers the reorder. Every error, out-of-memory included,
     * is printed and swallowed, so the caller never learns that a frame failed.
     */
    public void saveFrame(Bitmap bitmap, int num) {
        String storage = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name);
        String filename = "f" + num + ".jpg";

        File dir = new File(storage + File.separator + getString(R.string.temp_folder));
        dir.mkdirs(); // Create the storage directory if it does not exist
        File file = new File(dir, filename);

        // Removes any earlier frame with this number before writing.
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Compress into jpeg format image at full quality
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // String.replace swaps every 'f' in the whole absolute path for 'temp', which turns
            // the name f0.jpg into temp0.jpg.
            if (num == 0) {
                File firstImage = new File(file.getAbsolutePath().toString());
                File firstImageNew = new File(file.getAbsolutePath().toString().replace("f", "temp"));
                firstImage.renameTo(firstImageNew);

            }

            // The end image gets the same rename, numbered one past the last regular frame.
            if (num == (imagePaths.size() + 1)) {
                File firstImage = new File(file.getAbsolutePath().toString());
                File firstImageNew = new File(file.getAbsolutePath().toString().replace("f", "temp"));
                firstImage.renameTo(firstImageNew);

            }

            // Runs once the last numbered frame exists, before the task saves the start and end
            // images. For each adapter path, swapping 'zim' for 'f' names the saved frame, which
            // is renamed to the entry at the same index in renamedPaths, so the adapter's order
            // becomes temp1, temp2 and so on. With no images the size is 0, so frame 0 also lands
            // here after its own rename.
            if (num == imagePaths.size()) {
                try {

                    mappedPaths = adapter.getPaths();
                    for (int i = 0; i < mappedPaths.size(); i++) {
                        File lastImage = new File(mappedPaths.get(i).toString().replace("zim", "f"));
                        File lastImageNew = new File(renamedPaths.get(i));
                        lastImage.renameTo(lastImageNew);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resizes so the longer side equals n and the other side keeps the aspect ratio, using integer
     * division. Example: 400x300 with n = 1080 gives h = 1080*300/400 = 810 and w = 1080. Input
     * from squarePad is square, so the result is n x n. Returns null for null input.
     */
    public Bitmap scaleToFit(Bitmap bitmap, int n) {
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w >= h) {
                h = n * h / w;
                w = n;
                if (h > n) {
                    w = n * n / h;
                    h = n;
                }
            } else {
                w = n * w / h;
                h = n;
                if (w > n) {
                    h = n * n / w;
                    w = n;
                }
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return bitmap;
    }

    /**
     * Collects every "zim" file in the temp folder, in number order (zim1, zim2, ...). Each
     * match is paired with a target name temp1.jpg, temp2.jpg and so on, at the same index. If the
     * folder is missing, the adapter gets an empty list.
     */
    public void loadTempFrames() {
        // Builds the path from folderName, so onCreate must set that field first.
        File temp = new File(Environment.getExternalStorageDirectory(), folderName + "/" + getString(R.string.temp_folder));
        if (temp.isDirectory()) {
            tempFiles = temp.listFiles();
            // Sorts zim files first (false sorts before true), then shorter names, then by name;
            // the length step puts zim2 before zim10, which a plain name sort would reverse.
            java.util.Arrays.sort(tempFiles, java.util.Comparator.comparing((File f) -> !f.getName().contains("zim")).thenComparing(f -> f.getName().length()).thenComparing(File::getName));

            // k counts only zim matches, so the targets start at temp1 and have no gaps.
            int k = 0;
            for (int j = 0; j < tempFiles.length; j++) {
                if (tempFiles[j].getName().contains("zim")) {
                    k += 1;
                    imagePaths.add(tempFiles[j].getAbsolutePath());
                    renamedPaths.add(temp.getAbsolutePath() + "/" + "temp" + k + ".jpg");
                }
            }
        }

        adapter.setPaths(imagePaths);
    }

    /**
     * Method to set up ads following the Admanager class
     */
    public void setupAds() {
        // Compares the configured name without regard to case; any value matching none of the
        // three names falls through to the MoPub banner.
        if (adNetwork.equalsIgnoreCase(AppConstants.admobName)) {
            FrameLayout frameLayout = findViewById(R.id.ad_view_container);
            adManager.loadAdmobBanner(this, frameLayout);
        } else if (adNetwork.equalsIgnoreCase(AppConstants.facebookName)) {
            LinearLayout linearLayout = findViewById(R.id.banner_container);
            adManager.loadFacebookBanner(linearLayout);
        } else if (adNetwork.equalsIgnoreCase(AppConstants.appnextName)) {
            BannerView bannerView = findViewById(R.id.app_next_banner);
            // The Appnext banner starts hidden before it loads, and a BannerEventListener is then
            // attached to it.
            bannerView.setVisibility(View.GONE);
            adManager.loadAppnextBanner(bannerView);
            bannerView.setBannerListener(new BannerEventListener(this, bannerView));
        } else {
            MoPubView moPubView = findViewById(R.id.banner_mopubview);
            adManager.loadMopubBanner(moPubView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order matters: adNetwork must be read before setupAds, the adapter must exist before the
     * grid and loadTempFrames use it, and folderName must be set before loadTempFrames builds its
     * path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lyrical_arrenge_list);

        adManager = AdManager.getInstance(this);
        adNetwork = AdConfig.getAdNetwork(this);
        setupAds();
        hostActivity = this;
        app = MyApplication.getInstance();
        effects = new ArrayList<>(Arrays.asList(SlideshowTheme.values()));
        adapter = new LyricalGalleryAdapter(Lyrical_Arrange_Image.this);
        // Static mode read by the task: "r" pads and fits, and any other value crops to fill;
        // every onCreate resets it to "r".
        LyricalGalleryAdapter.scaleMode = "r";

        // setCancelable(false) stops a back press from dismissing it while the task runs.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);

        folderName = getResources().getString(R.string.folder_name);

        cropView = (TextView) findViewById(R.id.c_crop);
        regularView = (TextView) findViewById(R.id.regular);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setTextSize(18);

        backButton = (ImageView) findViewById(R.id.back);

        doneView = (TextView) findViewById(R.id.done);

        titleTypeface = Typeface.createFromAsset(getAssets(), "Montserrat-Regular_0.otf");
        titleView.setTypeface(titleTypeface);

        arrangeGrid = (RecyclerView) findViewById(R.id.arrange_grid);
        arrangeGrid.setLayoutManager(new GridLayoutManager(this, 2));
        // imagePaths is still empty at this point, so the cache size set here is 0.
        arrangeGrid.setItemViewCacheSize(imagePaths.size());
        arrangeGrid.setHasFixedSize(true);
        arrangeGrid.setAdapter(adapter);

        backButton.setOnClickListener(new LyricalArrangeBackClickListener(this));

        doneView.setOnClickListener(new LyricalArrangeStartClickListener(this));

        // Fills imagePaths and renamedPaths and hands the list to the adapter attached just above.
        loadTempFrames();

        regularView.setOnClickListener(new RegularClickListener(this));

        cropView.setOnClickListener(new CropClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs the frame work off the UI thread. Its string parameters and its result go unused, and
     * it starts the next screen itself rather than in onPostExecute.
     */
    class ImageCreationTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            // Shows the dialog only while the activity is neither finishing nor destroyed.
            if (loadingDialog != null)
                if (!isDestroyed() && !isFinishing()) {
                    loadingDialog.show();

                }
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {

            Bitmap bitmap = null;
            // Every frame is a square as wide as the screen in pixels.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            Bitmap newBitmap = null;

            // Optional start and end images; each is processed only if its file exists.
            String startFileS = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.folder_name) + File.separator + getString(R.string.temp_folder) + File.separator + "start.jpg";
            String enFileS = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.folder_name) + File.separator + getString(R.string.temp_folder) + File.separator + "en.jpg";

            // Ends one past the last image index; used below for the output folder
            int frameNumber;
            // The two branches differ only in the resize step: pad to a square and then fit, or
            // crop to fill.
            if (LyricalGalleryAdapter.scaleMode.equals("r")) {
                for (frameNumber = 1; frameNumber <= imagePaths.size(); frameNumber++) {
                    // Numbering starts at 1 because 0 is kept for start.jpg; saving frame
                    // imagePaths.size() also runs the reorder inside saveFrame.
                    bitmap = BitmapFactory.decodeFile(imagePaths.get(frameNumber - 1));
                    newBitmap = scaleToFit(squarePad(bitmap), screenWidth);
                    saveFrame(newBitmap, frameNumber);
                }
                // saving first start image
                File startFileFiles = new File(startFileS);

                if (startFileFiles.exists()) {
                    bitmap = BitmapFactory.decodeFile(startFileS);
                    newBitmap = scaleToFit(squarePad(bitmap), screenWidth);
                    saveFrame(newBitmap, 0);
                }
                // saving last end image
                File enFile = new File(enFileS);

                if (enFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(enFileS);
                    newBitmap = scaleToFit(squarePad(bitmap), screenWidth);
                    // Saved after the reorder, as frame size + 1.
                    saveFrame(newBitmap, imagePaths.size() + 1);
                }

            } else {
                for (frameNumber = 1; frameNumber <= imagePaths.size(); frameNumber++) {
                    bitmap = BitmapFactory.decodeFile(imagePaths.get(frameNumber - 1));
                    // Crops to a square of screenWidth by screenWidth.
                    newBitmap = cropToFill(bitmap, screenWidth, screenWidth);
                    saveFrame(newBitmap, frameNumber);
                }
                // saving first start image
                File startFileFiles = new File(startFileS);

                if (startFileFiles.exists()) {
                    bitmap = BitmapFactory.decodeFile(startFileS);
                    newBitmap = cropToFill(bitmap, screenWidth, screenWidth);
                    saveFrame(newBitmap, 0);
                }
                // saving last end image
                File enFile = new File(enFileS);

                if (enFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(enFileS);
                    newBitmap = cropToFill(bitmap, screenWidth, screenWidth);
                    saveFrame(newBitmap, imagePaths.size() + 1);
                }

            }

            String theme = "Effect";
            File resultFile = null;
            // With 5 images, frameNumber is 6 here in either branch.
            File parent = AppFileUtils.getOutputDir(theme, frameNumber);
            // The second pass walks MyApplication's selected images, whose count can differ from
            // imagePaths; the progress text still uses imagePaths.size() as its total.
            for (int i = 0; i < app.getSelectedImages().size(); i++) {
                // Copied into an effectively final local so that the lambda can capture it.
                int index = i;
                runOnUiThread(() -> loadingDialog.setMessage((index + 1) + "/" + imagePaths.size() + " Images"));

                // Create a frame from image
                Bitmap bmMain = BitmapUtils.loadRotatedBitmap(app.getSelectedImages().get(i).getLabel().equalsIgnoreCase("") ? app.getSelectedImages().get(i).getName() : app.getSelectedImages().get(i).getLabel());
                Bitmap bitmapBackground;
                // app.blurBackground chooses between a blurred fill and a plain scale-to-fill for
                // the MyApplication.width x height backdrop.
                if (app.blurBackground) {
                    bitmapBackground = BitmapUtils.drawBlurredBackground(bmMain, MyApplication.width, MyApplication.height, Lyrical_Arrange_Image.this);
                } else {
                    bitmapBackground = BitmapUtils.scaleToFill(bmMain, MyApplication.width, MyApplication.height);
                }
                Bitmap bitmap1 = BitmapUtils.composeOverlayBitmap(bmMain, bitmapBackground, MyApplication.width, MyApplication.height, 1.0F, 0.0F);

                // Create a file to save the generated frame
                if (!parent.exists()) parent.mkdir();
                // The selected image's getPath() supplies the file name inside parent.
                resultFile = new File(parent, app.getSelectedImages().get(i).getPath());
                try {

                    if (resultFile.exists()) {
                        resultFile.delete();
                    }
                    Log.d("TAG", "createImages: " + parent + "   " + resultFile.getAbsolutePath());
                    // After a successful write the item's name is set to the new file, so later
                    // screens read the composed frame; if the write fails, the item keeps its old
                    // name.
                    FileOutputStream fos = new FileOutputStream(resultFile);
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();

                    // If sucess
                    app.getSelectedImages().get(i).setName(resultFile.getAbsolutePath());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Recycles the two intermediate bitmaps on each round to limit memory use across
                // many images.
                if (bitmapBackground != null) {
                    bitmapBackground.recycle();
                }
                if (bmMain != null) {
                    bmMain.recycle();
                }
                System.gc();
            }

            // PlayEffectVideoActivity opens only if the activity is still alive when the work
            // ends; otherwise the dialog is left showing and nothing opens.
            if (loadingDialog != null && !isFinishing() && !isDestroyed()) {
                runOnUiThread(() -> {
                    startActivity(new Intent(Lyrical_Arrange_Image.this, PlayEffectVideoActivity.class));
                    // The final count is set just before the dialog is dismissed.
                    loadingDialog.setMessage(imagePaths.size() + "/" + imagePaths.size() + " Images");
                    loadingDialog.dismiss();
                });
            }
            return null;
        }

        /**
         * Adds nothing, because navigation has already run from doInBackground.
         */
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }
}
