/*
 * Screen for styling a caption and burning it into the images in the app's shared media list. The
 * listener classes wired in setClickListeners change the style fields (textStyle, textSize,
 * fontPath and the two position codes) and call refreshPreview, so the preview adapter shows the
 * current typeface and style. SaveTextImagesTask then applies the same settings off the UI thread
 * through drawTextOnBitmap. It writes each result as a PNG with saveBitmap and replaces each
 * processed MediaItem in the MyApplication list. initViews must run before setClickListeners,
 * because the listeners attach to the views that initViews looks up.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class SubtitleActivity extends AppCompatActivity {
    /**
     * Index of the chosen font, set by applyFont. It is static, so every instance shares it and it
     * outlives this activity; -1 means no font has been picked.
     */
    public static int fontIndex = -1;
    RecyclerView fontRecyclerView;
    ImageView leftBottomButton;
    ImageView bottomCenterButton;
    ImageView rightBottomButton;
    ImageView leftTopButton;
    ImageView topCenterButton;
    ImageView topRightButton;
    ImageView centerButton;
    LinearLayout positionLayout;
    LinearLayout fontLayout;
    TextView positionText;
    TextView fontText;
    TextView styleText;
    LinearLayout styleLayout;
    ImageView gradientButton;
    ImageView boldButton;
    ImageView shadowButton;
    ImageView italicButton;
    private com.like.video.maker.slowmotion.adapter.FontAdapter fontAdapter;
    /**
     * Bounds and step of the text size scale behind the seek bar.
     */
    int seekStep = 1;
    int seekEnd = 130;
    int seekStart = 100;
    com.like.video.maker.slowmotion.utils.AdManager appSettings;
    Random random = new Random();
    /**
     * Style code: drawTextOnBitmap treats 1 as a random gradient, 2 as bold, 3 as a red shadow and
     * 4 as italic; 0 or any other value draws plain text.
     */
    int textStyle = 0;
    /**
     * Text size in pixels, passed to Paint.setTextSize for the burned-in caption.
     */
    int textSize = 80;
    /**
     * Horizontal code 1 is left, 2 center and 3 right; vertical code 1 is top, 2 middle and 3
     * bottom, so the defaults place the text at bottom center.
     */
    int horizontalPosition = 2;
    int verticalPosition = 3;
    private ImageView doneButton;
    private LinearLayout progressLayout;
    private RecyclerView subtitleRecyclerView;
    private com.like.video.maker.slowmotion.adapter.SubtitleAdapter subtitlePreviewAdapter;
    private MyApplication app;
    private SeekBar seekBar;
    private ImageView backButton;
    /**
     * Asset file name under text/; the empty string selects the default system typeface.
     */
    private String fontPath = "";
    public String adType = "admob";

    /**
     * Writes the bitmap as a PNG under the Effect output folder, replacing any file with the same
     * name. I/O errors are only logged, so the caller is never told that a save failed.
     */
    private void saveBitmap(Bitmap bitmap, String imagename) {
        File file = new File(AppFileUtils.getOutputDir("Effect", 0), imagename);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a copy of the bitmap with the text drawn at the chosen position in the current font,
     * size and style. A null bitmap is returned as it is, and an unknown position code returns the
     * copy without text.
     */
    private Bitmap drawTextOnBitmap(Bitmap bitmap, String gText) {
        if (bitmap == null)
            return bitmap;
        // Canvas can only draw into a mutable bitmap, so this ARGB_8888 copy is drawn on and the
        // decoded source stays untouched.
        Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        Typeface customFont;
        // Uses the same typeface choice as refreshPreview, so the saved image matches the preview:
        // a custom asset font or the default, with bold for style 2, italic for 4 and normal
        // otherwise.
        if (!fontPath.equalsIgnoreCase("")) {
            customFont = Typeface.createFromAsset(getAssets(), "text/" + fontPath);
            if (textStyle == 2) {
                customFont = Typeface.create(customFont, Typeface.BOLD);
            } else if (textStyle == 4) {
                customFont = Typeface.create(customFont, Typeface.ITALIC);
            } else
                customFont = Typeface.create(customFont, Typeface.NORMAL);
        } else {
            if (textStyle == 2) {
                customFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            } else if (textStyle == 4) {
                customFont = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
            } else
                customFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        }
        paint.setTypeface(customFont);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        Rect textRect = new Rect();
        // Measures the text at the current size; the measured width drives the centering and right
        // alignment below.
        paint.getTextBounds(gText, 0, gText.length(), textRect);

        try {
            RadialGradient gradient = new RadialGradient(
                    random.nextInt(textRect.right), random.nextInt(textRect.bottom), random.nextInt(textRect.right),
                    new int[]{
                            randomColor(),
                            randomColor(),
                            randomColor(),
                            randomColor(),
                            randomColor(),

                    },
                    null, Shader.TileMode.MIRROR);
            // The gradient is attempted on every call but applied only when textStyle is 1.
            if (textStyle == 1)
                paint.setShader(gradient);
        } catch (Exception e) {
            // No gradient when the text bounds are empty
        }

        // Style 3 adds a red glow with radius 20 and no offset around the glyphs.
        if (textStyle == 3)
            paint.setShadowLayer(20, 0, 0, Color.RED);

        Canvas canvas = new Canvas(bitmap2);

        getResources();

        if (textRect.width() >= (canvas.getWidth() - 4))     // the padding on either sides is considered as 4, so as to appropriately fit in the text
            paint.setTextSize(textSize);

        //Calculate the positions

        float xPos, yPos;

        // xPos is the left edge of the text and yPos its baseline, as Canvas.drawText expects. The
        // left and right columns keep a margin equal to the text size, and the top and bottom rows
        // sit one text size in from the edge.
        if (horizontalPosition == 1) {
            if (verticalPosition == 1) {
                // top left
                xPos = paint.getTextSize();
                yPos = paint.getTextSize();
            } else if (verticalPosition == 2) {
                // middle left
                xPos = paint.getTextSize();
                yPos = (canvas.getHeight() / 2);
            } else if (verticalPosition == 3) {
                //bottom left
                xPos = paint.getTextSize();
                yPos = canvas.getHeight() - paint.getTextSize();
            } else
                return bitmap2;
        } else if (horizontalPosition == 2) {
            if (verticalPosition == 1) {
                //top center
                xPos = (float) (canvas.getWidth() / 2.0) - (textRect.width() / 2);
                yPos = paint.getTextSize();
            } else if (verticalPosition == 2) {
                //middle center
                xPos = (float) (canvas.getWidth() / 2.0) - (textRect.width() / 2);
                yPos = (canvas.getHeight() / 2);
            } else if (verticalPosition == 3) {
                //bottom center
                xPos = (float) (canvas.getWidth() / 2.0) - (textRect.width() / 2);
                // Bottom row: on a canvas 1920 px tall at size 80, the baseline lands at 1920 - 80
                // = 1840.
                yPos = canvas.getHeight() - paint.getTextSize();
            } else
                return bitmap2;
        } else if (horizontalPosition == 3) {
            if (verticalPosition == 1) {
                //top right
                xPos = canvas.getWidth() - textRect.width()
                        - paint.getTextSize();
                yPos = paint.getTextSize();
            } else if (verticalPosition == 2) {
                //middle right

                xPos = canvas.getWidth() - textRect.width()
                        - paint.getTextSize();
                yPos = (canvas.getHeight() / 2);
            } else if (verticalPosition == 3) {
                //bottom right

                xPos = canvas.getWidth() - textRect.width()
                        - paint.getTextSize();
                yPos = canvas.getHeight() - paint.getTextSize();
            } else
                return bitmap2;
        } else
            return bitmap2;
        // Draws the text once with the paint configured above; any shader or shadow set earlier
        // takes effect here.
        canvas.drawText(gText, xPos, yPos, paint);


        return bitmap2;
    }

    /**
     * Attaches one listener object per control, each holding this activity. It reads view fields
     * assigned in initViews, so it must run after that method.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(new SubtitleBackClickListener(this));

        seekBar.setOnSeekBarChangeListener(new SubtitleTextSizeSeekListener(this));

        positionText.setOnClickListener(new SubtitleFirstTabListener(this));

        styleText.setOnClickListener(new SubtitleSecondTabListener(this));

        fontText.setOnClickListener(new SubtitleThirdTabListener(this));
        doneButton.setOnClickListener(new SubtitleDoneClickListener(this));

        leftBottomButton.setOnClickListener(new SubtitleLeftBottomListener(this));

        bottomCenterButton.setOnClickListener(new SubtitleBottomCenterClickListener(this));

        rightBottomButton.setOnClickListener(new SubtitleRightBottomClickListener(this));

        leftTopButton.setOnClickListener(new SubtitleLeftTopClickListener(this));

        topCenterButton.setOnClickListener(new SubtitleTopCenterClickListener(this));

        topRightButton.setOnClickListener(new SubtitleTopRightClickListener(this));

        centerButton.setOnClickListener(new SubtitleCenterClickListener(this));

        gradientButton.setOnClickListener(new GradientClickListener(this));

        boldButton.setOnClickListener(new BoldClickListener(this));

        shadowButton.setOnClickListener(new ShadowClickListener(this));

        italicButton.setOnClickListener(new ItalicClickListener(this));
    }


    /**
     * Looks up every view and builds two lists: a vertical preview list over the application's
     * media items and a horizontal font list. It also hides the progress overlay and sizes the
     * seek bar.
     */
    private void initViews() {
        app = MyApplication.getInstance();
        doneButton = findViewById(R.id.btn_done);
        subtitleRecyclerView = findViewById(R.id.subtitile_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        subtitleRecyclerView.setLayoutManager(layoutManager);
        subtitlePreviewAdapter = new com.like.video.maker.slowmotion.adapter.SubtitleAdapter(this, app.getMediaItems());
        subtitleRecyclerView.setAdapter(subtitlePreviewAdapter);


        fontRecyclerView = findViewById(R.id.font_recyclerview);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontRecyclerView.setLayoutManager(layoutManager1);
        fontLayout = findViewById(R.id.layout_font);

        progressLayout = findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.GONE);
        seekBar = findViewById(R.id.seek_text);
        backButton = findViewById(R.id.image_back);
        gradientButton = findViewById(R.id.img_gradient);
        boldButton = findViewById(R.id.img_bold);
        shadowButton = findViewById(R.id.img_shadow);
        italicButton = findViewById(R.id.image_italic);


        fontAdapter = new com.like.video.maker.slowmotion.adapter.FontAdapter(this);
        fontAdapter.setPreviewText("ABC");
        fontRecyclerView.setAdapter(fontAdapter);

        styleLayout = findViewById(R.id.layout_style);
        positionLayout = findViewById(R.id.layout_position);

        fontText = findViewById(R.id.txt_font);
        styleText = findViewById(R.id.txt_style);
        positionText = findViewById(R.id.txt_position);

        leftBottomButton = findViewById(R.id.img_left_bottom);
        bottomCenterButton = findViewById(R.id.imag_bottom_center);
        rightBottomButton = findViewById(R.id.image_right_bottom);
        leftTopButton = findViewById(R.id.image_left_top);
        topCenterButton = findViewById(R.id.image_top_center);
        topRightButton = findViewById(R.id.image_top_right);
        centerButton = findViewById(R.id.image_center);
        // The seek bar runs from 0 to (130 - 100) / 1 = 30, one step per seekStep unit between
        // seekStart and seekEnd.
        seekBar.setMax((seekEnd - seekStart) / seekStep);
    }

    /**
     * Puts every style button back on its unselected border. The style listeners call this before
     * highlighting their own button, so only one appears selected; shadow uses the border1
     * variant, matching its selected border.
     */
    final void resetStyleBackgrounds() {
        gradientButton.setBackgroundResource(R.drawable.unselected_border2);
        boldButton.setBackgroundResource(R.drawable.unselected_border2);
        shadowButton.setBackgroundResource(R.drawable.unselected_border1);
        italicButton.setBackgroundResource(R.drawable.unselected_border2);
    }

    /**
     * Clears the underline from the position, font and style tab labels.
     */
    final void resetTabBackgrounds() {
        positionText.setBackgroundResource(R.drawable.bottom_line_unselected);
        fontText.setBackgroundResource(R.drawable.bottom_line_unselected);
        styleText.setBackgroundResource(R.drawable.bottom_line_unselected);
    }

    /**
     * Gives all seven position buttons their unselected border.
     */
    final void resetPositionBackgrounds() {
        leftBottomButton.setBackgroundResource(R.drawable.unselected_border);
        bottomCenterButton.setBackgroundResource(R.drawable.unselected_border);
        rightBottomButton.setBackgroundResource(R.drawable.unselected_border);
        leftTopButton.setBackgroundResource(R.drawable.unselected_border);
        topCenterButton.setBackgroundResource(R.drawable.unselected_border);
        topRightButton.setBackgroundResource(R.drawable.unselected_border);
        centerButton.setBackgroundResource(R.drawable.unselected_border);
    }

    /**
     * Called with the chosen font's asset name and its list position. It stores both, rebinds the
     * font list and refreshes the preview in the new font.
     */
    public void applyFont(String path, int position) {
        fontPath = path;
        fontIndex = position;
        fontAdapter.notifyDataSetChanged();
        refreshPreview();
    }

    /**
     * Builds the typeface for the current font and style and passes it to the preview adapter,
     * together with a gradient shader and the style code; it draws nothing itself.
     */
    public void refreshPreview() {
        Typeface customFont;
        if (!fontPath.equalsIgnoreCase("")) {
            customFont = Typeface.createFromAsset(getAssets(), "text/" + fontPath);
            if (textStyle == 2) {
                customFont = Typeface.create(customFont, Typeface.BOLD);
            } else if (textStyle == 4) {
                customFont = Typeface.create(customFont, Typeface.ITALIC);
            } else
                customFont = Typeface.create(customFont, Typeface.NORMAL);
        } else {
            if (textStyle == 2) {
                customFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            } else if (textStyle == 4) {
                customFont = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
            } else
                customFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        }

        Rect textRect = new Rect();
        RadialGradient shader = null;
        try {
            shader = new RadialGradient(
                    random.nextInt(textRect.right), random.nextInt(textRect.bottom), random.nextInt(textRect.right),
                    new int[]{
                            randomColor(),
                            randomColor(),
                            randomColor(),
                            randomColor(),
                            randomColor(),

                    },
                    null, Shader.TileMode.MIRROR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        subtitlePreviewAdapter.setStyle(customFont, shader, textStyle);
    }

    /**
     * Returns a random opaque color at full saturation and brightness; nextInt(361) gives a hue
     * from 0 to 360 degrees inclusive.
     */
    protected int randomColor() {
        return Color.HSVToColor(255, new float[]{random.nextInt(361), 1.0f, 1.0f});
    }

    /**
     * Reads the ad settings object and the ad network name, then sets up the views and their
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtitle);
        appSettings = AdManager.getInstance(this);
        adType = AdConfig.getAdNetwork(this);
        initViews();
        setClickListeners();
    }

    /**
     * Background job that burns each media item's text into its image. It shows the progress
     * overlay and processes the items off the UI thread. It then announces the new files, clears
     * the busy flag and closes the screen with RESULT_OK.
     */
    class SaveTextImagesTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Makes a textimages folder under external storage; mkdir creates only that last
            // level, and its result is ignored.
            File defaultFolder = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/LikeVideo/textimages");

            defaultFolder.mkdir();

            // An empty .nomedia file keeps media scanners from indexing the folder; it is created
            // only if it is absent.
            File nomedia = new File(defaultFolder + "/.nomedia");
            if(!nomedia.exists()) {
                try {
                    nomedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            int i = 0;
            // Any exception stops the loop at the current item. Items before it stay replaced and
            // items after it stay untouched.
            try {
                for (i = 0; i < app.getMediaItems().size(); i++) {
                    // Items that are null, or whose getDuration text is null or empty, are skipped
                    // and kept as they are.
                    if (app.getMediaItems().get(i) != null && app.getMediaItems().get(i).getDuration() != null && !app.getMediaItems().get(i).getDuration().equalsIgnoreCase("")) {
                        Log.d("TAG", "doInBackground: " + app.getMediaItems().get(i).getDuration());
                        // The item's name serves as the source image path, and its getDuration
                        // string is the text drawn onto the image.
                        File file = new File(app.getMediaItems().get(i).getName());
                        String imgName = file.getName();

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        Bitmap bitmap1 = drawTextOnBitmap(bitmap, app.getMediaItems().get(i).getDuration());
                        saveBitmap(bitmap1, imgName);
                        File imageFile = new File(AppFileUtils.getOutputDir("Effect", i), imgName);
                        // The replacement item keeps the source path as its name, the output file
                        // path as its label and the original path. It overwrites position i in the
                        // shared list.
                        MediaItem mImage = new MediaItem();
                        mImage.setName(file.getAbsolutePath());
                        mImage.setLabel(imageFile.getAbsolutePath());
                        mImage.setPath(app.getMediaItems().get(i).getPath());
                        app.getMediaItems().set(i, mImage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result string is always the same, and onPostExecute ignores it.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // From KITKAT on, a scan-file broadcast is sent for the external storage root; older
            // versions get ACTION_MEDIA_MOUNTED instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                sendBroadcast(intent);
            } else {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            progressLayout.setVisibility(View.GONE);

            // Clears the application's busy flag before returning RESULT_OK to the caller and
            // closing the screen.
            app.isBusy = false;
            setResult(Activity.RESULT_OK);
            finish();
        }


        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
