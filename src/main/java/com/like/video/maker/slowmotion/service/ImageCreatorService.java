/*
 * Runs on the IntentService worker thread and takes all input from the shared MyApplication
 * instance: the selected images, the theme's overlay frames, the output size and the isBusy,
 * maxCount and isCancelled flags. For each pair it builds a full-size outgoing and incoming
 * bitmap, then for every transition step masks the outgoing one with the theme frame, draws it
 * over the incoming one and writes the result as the next numbered JPEG. Rendering stops early
 * when the theme passed in the intent no longer matches the current theme or the job is cancelled,
 * and another component can pause it and move it to a later pair while it waits.
 */
package com.like.video.maker.slowmotion.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.IBinder;
import android.util.Log;

import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.BitmapUtils;
import com.like.video.maker.slowmotion.utils.EffectsConfig;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders transition frames between each consecutive pair of selected images as numbered JPEGs and
 * appends matching entries to app.items. imagesDone signals CreateVideoService that
 * rendering is over.
 */
public class ImageCreatorService extends IntentService {

    public static final Object lock = new Object();
    MyApplication app;
    /**
     * First file number of each pair, logged as JSON when rendering ends.
     */
    List<Integer> savedIndices = new ArrayList<Integer>();
    /**
     * Polled by CreateVideoService before it encodes; cleared at the start of each job and set
     * again on each way out of rendering shown here.
     */
    public static boolean imagesDone = false;
    private String selectedTheme;
    boolean singleImageTheme = false;

    public ImageCreatorService() {
        this(ImageCreatorService.class.getName());
    }

    public ImageCreatorService(String name) {
        super(name);
    }

    int imageCount = 0;

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without an intent the theme extras keep their previous values.
        if (intent != null) {
            selectedTheme = intent.getStringExtra("selected_theme");
            singleImageTheme = intent.getBooleanExtra("single_image_theme", false);
        }

        // app is assigned in onCreate, which the IntentService lifecycle runs before any intent is
        // handled.
        app.resetItems();

        Log.d("TAG", "onHandleIntent: "+app.getSelectedImages().size());

        imagesDone = false;
        System.gc();
        try {
            createImages();
        } catch (Exception e) {
            e.printStackTrace();
            imagesDone = true;
        }

    }

    private void createImages() {

        long startTime = System.currentTimeMillis();

        imageCount = app.getSelectedImages().size();

        int position = 0;

        Bitmap outgoingImage = null;

        // One pass per consecutive pair: 5 images give pairs 0-1 through 3-4, four in all; a
        // single image gives none, so only imagesDone is set.
        for (int encodePosition = 0; encodePosition < app.getSelectedImages().size() - 1; encodePosition++) {
            if (!isThemeSelected() || MyApplication.isCancelled) {
                break;
            }
            File effectDir = AppFileUtils.getEffectDir("Effect",encodePosition);
            AppFileUtils.themeName = app.theme.toString();

            Log.d("TAG", "createImages:---------> "+app.getSelectedImages().get(encodePosition).getLabel()+"--\n"+app.getSelectedImages().get(encodePosition).getName());

            if (encodePosition == 0) {
                // An empty label means the item's name is the path to load; otherwise the label is
                // used.
                Bitmap image1 = BitmapUtils.loadRotatedBitmap(app.getSelectedImages().get(encodePosition).getLabel().equalsIgnoreCase("") ? app.getSelectedImages().get(encodePosition).getName() : app.getSelectedImages().get(encodePosition).getLabel());
                // The source is fitted into MyApplication.width by height, over a blurred
                // background or scaled to fill, then composed; the source and intermediate bitmaps
                // are recycled once the composed one exists.
                Bitmap resized1 = app.blurBackground
                        ? BitmapUtils.drawBlurredBackground(image1, MyApplication.width,
                        MyApplication.height, this) : BitmapUtils
                        .scaleToFill(image1, MyApplication.width,
                                MyApplication.height);
                outgoingImage = BitmapUtils.composeOverlayBitmap(image1, resized1, MyApplication.width,
                        MyApplication.height, 1, 0);
                if (resized1 != null) {
                    resized1.recycle();
                }

                if (image1 != null) {
                    image1.recycle();
                }

                System.gc();

            } else {
                // From the second pair on, the previous pair's incoming bitmap serves as outgoing;
                // it is rebuilt through the same helpers with no source image only when it is
                // missing or recycled.
                if (outgoingImage == null || outgoingImage.isRecycled()) {
                    Bitmap resized2 = app.blurBackground
                            ? BitmapUtils.drawBlurredBackground(null, MyApplication.width,
                            MyApplication.height, this) : BitmapUtils
                            .scaleToFill(null, MyApplication.width,
                                    MyApplication.height);
                    outgoingImage = BitmapUtils.composeOverlayBitmap(null, resized2, MyApplication.width,
                            MyApplication.height, 1, 0);
                    if (resized2 != null) {
                        resized2.recycle();
                    }
                }
            }

            System.gc();
            Bitmap image2 = BitmapUtils.loadRotatedBitmap(app.getSelectedImages().get(encodePosition + 1).getLabel().equalsIgnoreCase("") ? app.getSelectedImages().get(encodePosition + 1).getName() : app.getSelectedImages().get(encodePosition + 1).getLabel());
            System.gc();
            Bitmap resized2 = app.blurBackground ? BitmapUtils.drawBlurredBackground(image2, MyApplication.width, MyApplication.height, this) : BitmapUtils.scaleToFill(image2, MyApplication.width, MyApplication.height);

            System.gc();

            Bitmap incomingImage = BitmapUtils.composeOverlayBitmap(image2, resized2, MyApplication.width, MyApplication.height, 1, 0);
            if (resized2 != null) {
                resized2.recycle();
            }
            if (image2 != null) {
                image2.recycle();
            }
            System.gc();

            EffectsConfig.prepare();

            // Theme frames are used cyclically: with 3 frames, pair 4 uses frame 1.
            EffectsConfig.OverlayFrame overlayFrame = app.theme.getFrames().get(encodePosition % app.theme.getFrames().size());

            savedIndices.add(position);
            for (int currentStep = 0; currentStep < (EffectsConfig.transitionFrames); currentStep++) {
                if (isThemeSelected() && !MyApplication.isCancelled) {
                    try {
                        Bitmap newOverlay = Bitmap.createBitmap(MyApplication.width, MyApplication.height,
                                Bitmap.Config.ARGB_8888);
                        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // DST_OUT erases the outgoing image wherever the step's mask is opaque, so
                        // drawing the result over the incoming image lets the incoming one show
                        // through those areas.
                        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        maskPaint.setAntiAlias(true);
                        Canvas overlayCanvas = new Canvas(newOverlay);
                        overlayCanvas.drawBitmap(outgoingImage, 0, 0, null);
                        overlayCanvas.drawBitmap(overlayFrame.getMask(MyApplication.width, MyApplication.height,
                                currentStep), 0, 0, maskPaint);
                        Bitmap frame = Bitmap.createBitmap(MyApplication.width, MyApplication.height,
                                Bitmap.Config.ARGB_8888);
                        Canvas frameCanvas = new Canvas(frame);
                        frameCanvas.drawBitmap(incomingImage, 0, 0, null);
                        frameCanvas.drawBitmap(newOverlay, 0, 0, new Paint());

                        if (isThemeSelected()) {
                            if (!effectDir.exists()) {
                                effectDir.mkdir();
                            }

                            // position runs on across pairs: with n steps, pair 0 writes img0000
                            // to the (n-1)th file and pair 1 starts at n, giving one continuous
                            // sequence. If composing throws before position is advanced, the next
                            // step reuses the same number.
                            File file = new File(effectDir, String.format("img%04d.jpg", position));
                            try {
                                if (file.exists()) {
                                    file.delete();
                                }
                                Log.d("TAG", "createImages: "+effectDir+"   "+file.getAbsolutePath());
                                try (FileOutputStream out = new FileOutputStream(file)) {
                                    frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                }
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Rendering pauses while editing is on. An app.maxCount other than
                            // Integer.MAX_VALUE is a restart request, and a cancel here still sets
                            // imagesDone so the encoder stops waiting.
                            if (app.isBusy) {
                                boolean updatePositions = false;
                                // wait while editing; a new position may be requested meanwhile
                                while (app.isBusy) {
                                    if (app.maxCount != Integer.MAX_VALUE) {
                                        // Reassigning the outer loop variable makes the next pair
                                        // start at app.maxCount + 1 once this pair's steps end.
                                        encodePosition = app.maxCount;
                                        updatePositions = true;
                                    }

                                    if (MyApplication.isCancelled) {
                                        imagesDone = true;
                                        stopSelf();
                                        return;
                                    }
                                }

                                // position advances after the pause so the file already written
                                // keeps its number.
                                position++;

                                if (updatePositions) {
                                    ArrayList<MediaItem> previousItems = new ArrayList<MediaItem>();
                                    previousItems.addAll(app.items);
                                    app.items.clear();

                                    // Pairs before the edit point, whose entries are kept.
                                    int keptPairs = encodePosition;
                                    if (keptPairs < 0) {
                                        keptPairs = 0;
                                    }

                                    // Entries before the edit point are kept at 30 per pair: an
                                    // edit point of 3 keeps the first 90 entries, or fewer if the
                                    // list is shorter.
                                    for (int j = 0; j < Math.min(previousItems.size(), (keptPairs * 30)); j++) {
                                        app.items.add(previousItems.get(j));
                                    }

                                    // Setting Integer.MAX_VALUE back marks the restart request as
                                    // handled.
                                    app.maxCount = Integer.MAX_VALUE;
                                }
                            } else {
                                position++;
                            }

                            if (!isThemeSelected() || MyApplication.isCancelled) {
                                break;
                            }

                            // One entry per written frame, named by its file path and tagged with
                            // the theme text.
                            MediaItem item = new MediaItem();
                            item.setName(file.getAbsolutePath());
                            item.setThumbnail(app.theme.toString());
                            app.items.add(item);
                            // The last step of a pair adds 8 more entries for the same file, so
                            // the pair's final frame is listed 9 times in all.
                            if (currentStep == EffectsConfig.transitionFrames - 1) {
                                for (int i = 0; i < 8; i++) {
                                    if (isThemeSelected() && !MyApplication.isCancelled) {
                                        MediaItem extraItem = new MediaItem();
                                        extraItem.setName(file.getAbsolutePath());
                                        extraItem.setThumbnail(app.theme.toString());
                                        app.items.add(extraItem);
                                    } else {
                                        break;
                                    }
                                }
                            }

                            onFrameProgress(encodePosition, currentStep);
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
            // The incoming bitmap becomes the next pair's outgoing one, so it is not recycled
            // here.
            outgoingImage = incomingImage;
        }
        Gson serializer = new Gson();
        Log.e("imageThemeCount -----> ", serializer.toJson(savedIndices));

        // Glide requires clearDiskCache to run off the main thread, which holds here because
        // onHandleIntent runs on the worker thread.
        Glide.get(this).clearDiskCache();

        imagesDone = true;

        stopSelf();

        isThemeSelected();

    }

    private void onFrameProgress(int pairIndex, int step) {
        int imagesCount = app.items.size();
        int totalImages = imageCount;
    }

    private boolean isThemeSelected() {
        // True while the theme given in the intent still equals the app's current theme; the pair
        // loop, the step loop and the hold loop all check it so rendering stops when the theme
        // changes.
        return selectedTheme.equals(app.getCurrentTheme());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    public void onCreate() {
        super.onCreate();

        app = MyApplication.getInstance();

    }

}
