/*
 * Shows one selected photo, crops it through the footer buttons, and writes the result back into
 * the shared selection list. onCreate reads the list index from the intent, loads that entry's
 * name as a path with Glide and wires the four listeners. onActivityResult shows the footer again.
 * On a successful uCrop result, it replaces the entry's name and label with the cropped file's
 * path and reloads the image.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.yalantis.ucrop.UCrop;

/**
 * Crops one photo of the list (extra "position") through uCrop into LikeVideo/crop; the cropped
 * file then stands for that photo. Tapping the photo toggles the footer (crop, cancel, done).
 */
public class ImageCropActivity extends AppCompatActivity {
    View footerLayout;
    String path;
    boolean isImageEdited;
    MyApplication app;
    int position;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        app = MyApplication.getInstance();
        // Without the extra, the index defaults to 0, the first photo.
        position = getIntent().getIntExtra("position", 0);
        // Each entry's name holds a file path, which Glide loads directly.
        path = app.getSelectedImages().get(position).getName();
        imageView = findViewById(R.id.crop_image);
        Glide.with(this).load(path).into(imageView);
        footerLayout = findViewById(R.id.crop_footer);
        imageView.setOnClickListener(new CropPanelToggleClickListener(this));
        findViewById(R.id.crop_start).setOnClickListener(new CropStartClickListener(this));
        findViewById(R.id.crop_cancel).setOnClickListener(new CropCancelClickListener(this));
        findViewById(R.id.crop_done).setOnClickListener(new CropDoneClickListener(this));
    }

    void showFooter() {
        footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The footer comes back on every result, including a cancelled crop.
        showFooter();
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The output Uri's path replaces the working path, so a second crop starts from the
            // cropped file.
            path = UCrop.getOutput(data).getPath();
            app.getSelectedImages().get(position).setName(path);
            // Name and label both get the new path, so later readers of either see the cropped
            // file.
            app.getSelectedImages().get(position).setLabel(path);
            Glide.with(this).load(path).into(imageView);
        }
    }
}
