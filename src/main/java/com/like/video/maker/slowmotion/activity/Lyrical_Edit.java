/*
 * Runs an editing screen over the application's list of media items. It shows the current item,
 * crops an image with UCrop, lays an asset effect over it and saves the composed view as a JPEG.
 * onCreate binds the views, loads one ad banner, lists the effect assets and starts LoadImagesTask
 * to show item currentPage - 1. startCrop records indexPosition and launches UCrop.
 * onActivityResult then swaps that media item to the cropped file, decodes it into the static
 * sourceBitmap and currentBitmap, and rebuilds the effect strip. saveImage snapshots saveLayout
 * into a numbered JPEG, and reloadSavedImages points imagePaths and the media items at those
 * files.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.LyricalEffectAdapter;
import com.like.video.maker.slowmotion.adapter.LyricalPageAdapter;
import com.like.video.maker.slowmotion.media.model.ImageSettings;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.mopub.mobileads.MoPubView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Lyrical_Edit extends AppCompatActivity {
    /**
     * These fields are static, so they are shared by every instance and outlive any one activity;
     * onCreate sets activity to the newest instance.
     */
    public static Activity activity;
    /**
     * sourceBitmap holds the image being edited and is replaced by each crop result; the
     * request-155 branch shows whatever it already holds.
     */
    public static Bitmap sourceBitmap;
    public static ImageSettings cachedSettings;
    public static Bitmap currentBitmap;

    /**
     * This field is static but is assigned through the instance in onCreate, where it gets a
     * two-column grid.
     */
    public static RecyclerView viewPagerList;


    Typeface typeface;

    RelativeLayout saveLayout;
    LinearLayout editLayout;
    RecyclerView effect_list;
    String cropSourcePath;
    RecyclerView.LayoutManager myLayoutManager;
    /**
     * Request code that onActivityResult matches for the non-crop result path.
     */
    int check = 155;
    float effectAlpha = 0.0f;
    LyricalEffectAdapter effectAdapter;
    String folderName;
    Handler handler = new Handler();
    File[] listFile = null;
    /**
     * The default is replaced in onCreate by AdConfig before loadAds reads it.
     */
    public String adNetwork = "admob";
    /**
     * Absolute paths of the saved zim files, rebuilt by reloadSavedImages; startCrop indexes it
     * directly, so a crop index must be below its size.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    String[] effectNames;
    MyApplication myApplication;
    MoPubView moPubView;
    LyricalPageAdapter pageAdapter;
    DisplayImageOptions displayOptions;
    ImageView user_image;
    AdManager adManager;

    TextView save_btn2;
    ImageView back_btn2, effectImage;
    ImageView backButton;
    TextView doneButton;
    TextView TitleTxt;
    ImageView selectedImage;
    RelativeLayout opacityLayout;
    SeekBar opacitySeekBar;
    float touchStartY;
    float touchY;
    ImageLoader imageLoader;
    /**
     * Media item being edited: startCrop sets it, onActivityResult replaces that item, and
     * saveImage numbers its file from it.
     */
    int indexPosition;
    int imageCount;
    int currentPage;
    ProgressDialog progress;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, the bitmap already in sourceBitmap is shown; any other result closes the
        // edit panel.
        if (requestCode == this.check) {
            if (resultCode == RESULT_OK) {
                this.user_image.setImageBitmap(sourceBitmap);
                currentBitmap = sourceBitmap;
                this.effect_list.setVisibility(View.VISIBLE);
                this.effectAdapter = new LyricalEffectAdapter(this, this.effectNames, sourceBitmap);
                this.effect_list.setAdapter(this.effectAdapter);
                this.myLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                this.effect_list.setLayoutManager(this.myLayoutManager);
                // sourceBitmap must be non-null here, because blurBitmap reads its width outside
                // any try.
                this.user_image.setBackgroundDrawable(new BitmapDrawable(getResources(), blurBitmap(this, sourceBitmap)));
            } else {
                this.editLayout.setVisibility(View.GONE);


            }


        }

        // Any exception in the crop path, such as a null output Uri or an undecodable file, is
        // caught and printed, and the steps already done are kept.
        try {
            if (requestCode == UCrop.REQUEST_CROP && data != null) {
                // This block runs for every request code, so any result that is not a crop with
                // data reaches the else branch and hides editLayout, even after the 155 branch
                // above.
                this.editLayout.setVisibility(View.VISIBLE);
                Uri resultUri = UCrop.getOutput(data);
                File file = new File(resultUri.getPath());
                MyApplication.isPicked = true;
                String str = "TAG";
                StringBuilder sb = new StringBuilder();
                sb.append("onActivityResult: ");
                sb.append(file.getAbsolutePath());
                Log.d(str, sb.toString());
                // Only the item chosen in startCrop (indexPosition) is replaced: it points at
                // the cropped file and keeps its old label and file name.
                if (this.indexPosition < this.myApplication.getMediaItems().size()) {
                    int indexOf = this.indexPosition;
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.setName(file.getAbsolutePath());
                    mediaItem.setLabel(((MediaItem) this.myApplication.getMediaItems().get(indexOf)).getLabel());
                    mediaItem.setPath(((MediaItem) this.myApplication.getMediaItems().get(indexOf)).getPath());
                    this.myApplication.getMediaItems().set(indexOf, mediaItem);
                }
                // loadBitmap returns null if the cropped file cannot be opened or decoded; the
                // blur call below then throws into the catch.
                sourceBitmap = loadBitmap(file.getAbsolutePath());

                this.user_image.setImageBitmap(sourceBitmap);
                currentBitmap = sourceBitmap;
                this.effect_list.setVisibility(View.VISIBLE);
                this.effectAdapter = new LyricalEffectAdapter(this, this.effectNames, sourceBitmap);
                this.effect_list.setAdapter(this.effectAdapter);
                this.myLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                this.effect_list.setLayoutManager(this.myLayoutManager);
                this.user_image.setBackgroundDrawable(new BitmapDrawable(getResources(), blurBitmap(this, sourceBitmap)));
                // Turning the drawing cache off discards the old snapshot, so buildDrawingCache
                // renders the layout with the new image.
                this.saveLayout.setDrawingCacheEnabled(false);
                this.saveLayout.setDrawingCacheEnabled(true);
                this.saveLayout.buildDrawingCache();
                saveLayout.getDrawingCache();
                Intent intent2;
                // KitKat and later ask the media scanner to index the cropped file; older releases
                // get a media-mounted broadcast for the same Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent2.setData(resultUri);
                } else {
                    intent2 = new Intent(Intent.ACTION_MEDIA_MOUNTED, resultUri);
                }
                sendBroadcast(intent2);
            } else {
                this.editLayout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        if (this.editLayout.getVisibility() == View.VISIBLE) {
            this.editLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_edit);
        // adManager and adNetwork must be set before loadAds, which reads both.
        this.adManager = AdManager.getInstance(this);
        this.adNetwork = AdConfig.getAdNetwork(this);
        loadAds();
        this.myApplication = MyApplication.getInstance();
        activity = this;
        this.folderName = getResources().getString(R.string.folder_name);
        this.progress = new ProgressDialog(this);
        this.progress.setMessage("Loading...");
        this.progress.setCancelable(false);
        this.imageCount = this.myApplication.getMediaItems().size();
        this.indexPosition = 0;
        // currentPage is 1-based, and loadCurrentImage reads item currentPage - 1, so the first item.
        this.currentPage = 1;
        this.TitleTxt = (TextView) findViewById(R.id.title);
        this.textView = (TextView) findViewById(R.id.title2);
        this.selectedImage = (ImageView) findViewById(R.id.selected_image);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.doneButton = (TextView) findViewById(R.id.done);
        this.editLayout = (LinearLayout) findViewById(R.id.edit_lay);
        this.saveLayout = (RelativeLayout) findViewById(R.id.savelay);
        this.back_btn2 = (ImageView) findViewById(R.id.back2);
        this.save_btn2 = (TextView) findViewById(R.id.done2);
        this.user_image = (ImageView) findViewById(R.id.user_image);
        this.effectImage = (ImageView) findViewById(R.id.effect_img);
        this.effect_list = (RecyclerView) findViewById(R.id.effect_list);
        this.viewPagerList = (RecyclerView) findViewById(R.id.viewPager);


        this.viewPagerList.setLayoutManager(new GridLayoutManager(this, 2));


        // The titles get the Regular face; the field is then reassigned to the Light face, and the
        // titles keep Regular.
        this.typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Regular_0.otf");
        this.TitleTxt.setTypeface(this.typeface);
        this.textView.setTypeface(this.typeface);
        this.TitleTxt.setTextSize(18.0f);
        this.textView.setTextSize(18.0f);
        this.typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Light_0.otf");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Square the width of the screen, centred.
        LayoutParams layoutParams = new LayoutParams(displayMetrics.widthPixels, displayMetrics.widthPixels);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.selectedImage.setLayoutParams(layoutParams);
        this.saveLayout.setLayoutParams(layoutParams);
        LayoutParams layoutParams2 = new LayoutParams(displayMetrics.widthPixels, (displayMetrics.widthPixels * 751) / 1080);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);


        this.opacityLayout = (RelativeLayout) findViewById(R.id.opacityLayout);
        this.opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeek);
        // The seek range is 0 to 400, and its changes go to EffectIntensitySeekBarListener.
        this.opacitySeekBar.setMax(400);
        // Must run before LoadImagesTask starts, because loadCurrentImage calls imageLoader.
        initImageLoader();
        // selectedImage starts invisible but is still the view that loadCurrentImage displays
        // into.
        this.selectedImage.setVisibility(View.INVISIBLE);
        this.opacitySeekBar.setOnSeekBarChangeListener(new EffectIntensitySeekBarListener(this));

        this.back_btn2.setOnClickListener(new HideEditLayoutClickListener(this));

        this.save_btn2.setOnClickListener(new LyricalSaveClickListener(this));
        this.user_image.setOnClickListener(new LyricalEditClickListener(this));

        this.backButton.setOnClickListener(new LyricalBackClickListener(this));
        this.doneButton.setOnClickListener(new LyricalDoneClickListener(this));
        this.effectImage.setOnTouchListener(new LyricalTouchListener(this));



        try {
            // Names under assets/effect; index 0 is treated as "no effect" by applyEffect. If
            // listing fails, effectNames stays null.
            this.effectNames = getResources().getAssets().list("effect");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts after the views, imageLoader and effectNames are ready.
        new LoadImagesTask().execute(new String[0]);

        // Runs after backButton and back_btn2 are bound, since it sets their layout params.
        setupLayoutParams();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.imageLoader != null) {
            this.imageLoader.clearMemoryCache();
            this.imageLoader.clearDiskCache();
        }
        if (this.adManager.getMopubInterstitial() != null) {
            this.adManager.getMopubInterstitial().destroy();
        }
        if (this.moPubView != null) {
            this.moPubView.destroy();
        }
    }

    /**
     * Loads one banner, chosen by comparing adNetwork with the AppConstants names
     * case-insensitively; any unmatched value falls through to MoPub.
     */
    public void loadAds() {
        if (this.adNetwork.equalsIgnoreCase(AppConstants.admobName)) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
            this.adManager.loadAdmobBanner(this, frameLayout);
        } else if (this.adNetwork.equalsIgnoreCase(AppConstants.facebookName)) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner_container);
            this.adManager.loadFacebookBanner(linearLayout);
        } else if (this.adNetwork.equalsIgnoreCase(AppConstants.appnextName)) {
            BannerView app_next_banner = (BannerView) findViewById(R.id.app_next_banner);
            this.adManager.loadAppnextBanner(app_next_banner);
            // The Appnext banner starts hidden, and BannerLoadListener shows it on load or hides
            // it again on error.
            app_next_banner.setVisibility(View.GONE);
            app_next_banner.setBannerListener(new BannerLoadListener(this, app_next_banner));
        } else {
            this.moPubView = (MoPubView) findViewById(R.id.banner_mopubview);
            this.adManager.loadMopubBanner(this.moPubView);
        }
    }

    /**
     * Shows the progress dialog, then calls loadCurrentImage on a background thread; onPostExecute
     * only calls super.
     */
    class LoadImagesTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            // Because of the ||, the dialog is skipped only when the activity is both finishing
            // and destroyed.
            if (!Lyrical_Edit.this.isFinishing() || !Lyrical_Edit.this.isDestroyed()) {
                Lyrical_Edit.this.progress.show();
            }
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strArr) {
            Lyrical_Edit.this.loadCurrentImage();
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
        }
    }

    public void loadCurrentImage() {
        if (this.myApplication.getMediaItems() != null || this.myApplication.getMediaItems().size() != 0) {
            this.displayOptions = new DisplayImageOptions.Builder().build();
            // This size check keeps an empty list from being indexed at -1 + 1 = 0.
            if (this.myApplication.getMediaItems().size() != 0) {
                this.imageLoader.displayImage("file:///" + ((MediaItem) this.myApplication.getMediaItems().get(this.currentPage - 1)).getName(), this.selectedImage, this.displayOptions, new LyricalImageLoadListener(this));
            }
        }
    }

    /**
     * Prepares to crop imagePaths[i]: it hides the effect strip, clears the overlay and image,
     * records i for onActivityResult and starts UCrop.
     */
    public void startCrop(int i) {
        this.effect_list.setVisibility(View.GONE);

        this.effectPath = "";
        this.effectImage.setImageDrawable(null);


        this.user_image.setImageDrawable(null);

        this.indexPosition = i;
        // Throws if i is not below imagePaths.size().
        String str = (String) this.imagePaths.get(i);
        this.cropSourcePath = str;


        MyApplication.selectedUri = Uri.parse("file:///" + str);
        File file = new File(String.valueOf(str));
        File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/crop");
        // mkdirs also creates the LikeVideo parent folder if it is missing.
        if (!file2.exists()) {
            file2.mkdirs();
        }
        // The output keeps the source file name, so cropping the same file again overwrites the
        // earlier crop.
        File file3 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/crop", file.getName());
        UCrop.Options options = new UCrop.Options();
        // Offers three preset ratios, 1:1, 9:16 and 16:9; the leading 0 makes 1:1 the one selected
        // at start.
        options.setAspectRatioOptions(0, new AspectRatio(null, 1.0f, 1.0f), new AspectRatio(null, 9.0f, 16.0f), new AspectRatio(null, 16.0f, 9.0f));

        UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(file3));
        uCrop.withOptions(options);
        // The result returns to onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(this);

    }


    /**
     * Index 0 clears the overlay; any other index loads assets/effect/<name> into effectImage
     * through Glide and records it in effectPath. For example, i = 2 with names [a.png, b.png,
     * c.png] gives effect/c.png.
     */
    public void applyEffect(int i) {
        if (i == 0) {
            this.effectPath = "";
            this.effectImage.setImageDrawable(null);

        } else {
            // Requires effectNames to be non-null and i to be within its length.
            this.effectPath = "effect/" + this.effectNames[i];
            RequestBuilder request = Glide.with(this).asDrawable();
            request.load(Uri.parse("file:///android_asset/effect/" + this.effectNames[i]));
            request.into(this.effectImage);
        }
    }


    /**
     * Asset-relative path of the current overlay, or empty for none; startCrop and applyEffect(0)
     * reset it.
     */
    String effectPath;

    // Downscales the bitmap to 5% and blurs it for use as a background
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // A 1000x800 bitmap becomes 50x40; a side under 10 px rounds to 0, and createScaledBitmap
        // then throws.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(((float) bitmap.getWidth()) * 0.05f), Math.round(((float) bitmap.getHeight()) * 0.05f), false);
        // A second bitmap of the same size receives the output, because the script reads one
        // allocation and writes another.
        Bitmap createBitmap = Bitmap.createBitmap(createScaledBitmap);
        RenderScript create = RenderScript.create(context);
        ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
        Allocation createFromBitmap = Allocation.createFromBitmap(create, createScaledBitmap);
        Allocation createFromBitmap2 = Allocation.createFromBitmap(create, createBitmap);
        // 7.5 lies within the blur's accepted radius range of above 0 up to 25.
        create2.setRadius(7.5f);
        create2.setInput(createFromBitmap);
        create2.forEach(createFromBitmap2);
        // The blurred pixels stay in the allocation until they are copied back into the returned
        // bitmap.
        createFromBitmap2.copyTo(createBitmap);
        return createBitmap;
    }

    // Returns a copy of the bitmap drawn with the given alpha
    Bitmap setBitmapAlpha(Bitmap bitmap, int alpha) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Alpha runs from 0 to 255; for example, 128 draws the bitmap at about half opacity.
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }


    /**
     * Writes the square saveLayout as a JPEG at quality 90, named zim<indexPosition+1>.jpg, under
     * external storage/<folder_name>/<temp_folder>, then rescans that folder. For example,
     * indexPosition 0 writes zim1.jpg.
     */
    public void saveImage() {
        String absolutePath = Environment.getExternalStorageDirectory().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(absolutePath);
        sb.append("/");

        sb.append(getResources().getString(R.string.folder_name));
        String sb2 = sb.toString();
        this.saveLayout.setDrawingCacheEnabled(false);
        this.saveLayout.setDrawingCacheEnabled(true);
        this.saveLayout.buildDrawingCache();
        // If the layout has no size this can be null; compress then throws, and the catch shows
        // the failure toast.
        Bitmap drawingCache = this.saveLayout.getDrawingCache();
        StringBuilder sb3 = new StringBuilder();
        sb3.append("zim");
        sb3.append(this.indexPosition + 1);
        sb3.append(".jpg");
        String sb4 = sb3.toString();
        File file2 = new File(sb2 + File.separator + getString(R.string.temp_folder));
        file2.mkdirs();
        File file3 = new File(file2, sb4);
        // An earlier file with the same number is removed, so each media item keeps one saved
        // image.
        if (file3.exists()) {
            file3.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file3);
            drawingCache.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Rescans only after a successful write.
            reloadSavedImages();
        } catch (Exception e) {
            Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Clears imagePaths, then fills it from the temp folder and renames each matching media item
     * to its file; a missing folder leaves imagePaths empty.
     */
    public void reloadSavedImages() {
        this.imagePaths.clear();
        File file = new File(Environment.getExternalStorageDirectory(), this.folderName + "/" + getString(R.string.temp_folder));
        if (file.isDirectory()) {
            this.listFile = file.listFiles();
            // zim files first, by number (listFiles has no order), so file i is the tile and item i.
            java.util.Arrays.sort(this.listFile, java.util.Comparator.comparing((File f) -> !f.getName().contains("zim")).thenComparing(f -> f.getName().length()).thenComparing(File::getName));
            for (int i = 0; i < this.listFile.length; i++) {
                // Takes only zim files that fall within the media list's size. For example, 3
                // items and zim1 to zim4 map zim1 to zim3 onto items 0 to 2.
                if (i <= this.myApplication.getMediaItems().size() - 1 && this.listFile[i].getName().contains("zim")) {
                    this.imagePaths.add(this.listFile[i].getAbsolutePath());
                    ((MediaItem) this.myApplication.getMediaItems().get(i)).setName(this.listFile[i].getAbsolutePath());
                }
            }
        }
    }

    TextView textView;

    /**
     * Sets the singleton's defaults to memory and disk caching with EXIF orientation;
     * loadCurrentImage passes its own empty options, which take the place of these defaults for
     * that call.
     */
    private void initImageLoader() {
        this.imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisc(true);
        optionsBuilder.considerExifParams(true);
        configBuilder.defaultDisplayImageOptions(optionsBuilder.build());
        this.imageLoader.init(configBuilder.build());
    }

    /**
     * Decodes the whole file at full size as ARGB_8888 and returns null if it cannot be opened or
     * decoded.
     */
    public Bitmap loadBitmap(String str) {
        Bitmap bitmap = null;
        try {
            File file = new File(str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream in = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setupLayoutParams() {
        int i = getResources().getDisplayMetrics().widthPixels;
        int i2 = getResources().getDisplayMetrics().heightPixels;
        // Sizes the buttons at 70 px on a 1080x1920 reference, with a 40 px left margin. For
        // example, a 720x1280 screen gives 46x46 buttons and a 26 px margin, because integer
        // division truncates.
        LayoutParams layoutParams = new LayoutParams((i * 70) / 1080, (i2 * 70) / 1920);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins((i * 40) / 1080, 0, 0, 0);
        this.backButton.setLayoutParams(layoutParams);
        // Both back buttons share this one LayoutParams instance.
        this.back_btn2.setLayoutParams(layoutParams);
        LayoutParams layoutParams2 = new LayoutParams((i * 70) / 1080, (i2 * 70) / 1920);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0, 0, (i * 40) / 1080, 0);


    }
}
