/*
 * Saves images for the lyrical editor one at a time as JPEGs in a temp folder. Each completed load
 * writes zim<currentPage>.jpg, raises currentPage, updates the progress dialog and calls
 * loadCurrentImage to start the next load. When the last image is written, it hides the preview
 * and posts LyricalResetAdapterRunnable on the activity's handler after 100 ms. A failed load, or
 * a failed write, closes the progress dialog and the chain stops there.
 */
package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.like.video.maker.slowmotion.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

class LyricalImageLoadListener implements ImageLoadingListener {
    final Lyrical_Edit activity;

    LyricalImageLoadListener(Lyrical_Edit lyrical_Edit) {
        this.activity = lyrical_Edit;
    }

    @Override
    public void onLoadingStarted(String str, View view) {
    }

    @Override
    public void onLoadingFailed(String str, View view, FailReason fail) {
        // The dialog is cancelled only when it exists and the activity is neither finishing nor
        // destroyed.
        if (!(this.activity.progress == null || this.activity.isFinishing() || this.activity.isDestroyed())) {
            this.activity.progress.cancel();
        }
    }

    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        Log.e("Load :", "complete " + this.activity.currentPage);
        // Files go to <external storage>/<folder_name>/<temp_folder>/zim<page>.jpg, so page 2
        // becomes zim2.jpg, and mkdirs creates any missing parent folders first.
        String file_path = Environment.getExternalStorageDirectory() + "/" + this.activity.getResources().getString(R.string.folder_name);
        String file_name = "zim" + this.activity.currentPage + ".jpg";
        File dir = new File(file_path + File.separator + this.activity.getString(R.string.temp_folder));
        dir.mkdirs();
        File file = new File(dir, file_name);
        // An existing file for the same page number is removed before writing, so a rerun replaces
        // it.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            // The page advances only after a successful write; a failed write stops the chain and
            // closes the dialog, as a failed load does.
            this.activity.currentPage += 1;
            // all images saved: hide the preview and rebuild the pager
            if (this.activity.currentPage == this.activity.imageCount + 1) {
                // The page just written equals imageCount here: with imageCount 3, writing
                // zim3.jpg raises currentPage to 4, which matches 3 + 1 and ends the chain.
                this.activity.selectedImage.setVisibility(View.INVISIBLE);
                this.activity.handler.postDelayed(new LyricalResetAdapterRunnable(this), 100L);
                return;
            }
            // Otherwise the dialog shows the new page number against the selected image count,
            // such as "2/5 Images", set through runOnUiThread.
            this.activity.runOnUiThread(() -> this.activity.progress.setMessage(this.activity.currentPage + "/" + this.activity.myApplication.getSelectedImages().size() + " " + "Images"));
            // Each completion starts the next load from here, so images load and save strictly in
            // sequence.
            this.activity.loadCurrentImage();
        } catch (Exception e) {
            e.printStackTrace();
            // A null reason reuses the failure path so the progress dialog is closed as for a
            // failed load.
            onLoadingFailed(str, view, null);
        }
    }

    @Override
    public void onLoadingCancelled(String str, View view) {
    }
}
