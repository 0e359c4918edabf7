/*
 * Handles the add-image button on the image edit screen. It opens MainActivity to pick more images
 * unless fifteen are already selected.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class AddImageClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    AddImageClickListener(ImageEditActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // With 14 images selected the picker opens; with 15 or more only the toast appears.
        if (activity.app.getSelectedImages().size() < 15) {

            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("extra_from_preview", true);
            // Request code 100 marks this return when the result comes back to onActivityResult.
            activity.startActivityForResult(intent, 100);
        } else {
            Toast.makeText(activity, "Max 15 image selected", Toast.LENGTH_SHORT).show();
        }
    }
}
