/*
 * Handles the Next button on the folder screen. In add mode it runs CreateImagesTask; otherwise it
 * opens Lyrical_Edit once enough images are selected.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ImageFolderNextClickListener implements View.OnClickListener {
    final Image_Folder folder;

    ImageFolderNextClickListener(Image_Folder folder){
        this.folder=folder;
    }

    @Override
    public void onClick(View view) {
        // In add mode, processing runs first. Otherwise Lyrical_Edit opens directly.
        if (folder.addMode) {
            folder.new CreateImagesTask().execute();

        } else {
            // The count must be strictly more than 3. With 3 images the toast shows, and with 4
            // the editor opens.
            if (folder.myApplication.getSelectedImages().size() > 3) {
                Intent i = new Intent(folder, Lyrical_Edit.class);
                folder.startActivity(i);
            } else {
                Toast.makeText(folder.getApplicationContext(), "Please select more than 3 images", Toast.LENGTH_LONG).show();
            }
        }
    }
}
