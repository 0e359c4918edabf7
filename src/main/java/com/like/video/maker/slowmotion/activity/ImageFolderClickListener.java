/*
 * Click handler for the image-folder screen: in add mode it runs a new CreateImagesTask, otherwise
 * it enables TransitionHelper and returns to HomeActivity.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.utils.TransitionHelper;

class ImageFolderClickListener implements View.OnClickListener {
    final Image_Folder folder;

    ImageFolderClickListener(Image_Folder host) {
        this.folder = host;
    }

    @Override
    public void onClick(View view) {
        if (this.folder.addMode) {
            this.folder.new CreateImagesTask().execute(new String[0]);
        } else {
            TransitionHelper.isEnabled = true;
            Intent intent = new Intent(this.folder, HomeActivity.class);
            // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
            // activities above it are removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.folder.startActivity(intent);
            this.folder.finish();
        }
    }
}
