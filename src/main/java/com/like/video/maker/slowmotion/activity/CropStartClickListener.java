/*
 * Starts a UCrop session that crops the image at the activity's path into LikeVideo/crop on
 * external storage, keeping the same file name.
 */
package com.like.video.maker.slowmotion.activity;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.yalantis.ucrop.UCrop;

import java.io.File;

class CropStartClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    CropStartClickListener(ImageCropActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.footerLayout.setVisibility(View.GONE);
        File fi1 = new File(activity.path);
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/crop");
        dir.mkdir();
        // Cropping a/b/photo.jpg writes LikeVideo/crop/photo.jpg, so two sources with the same
        // name share one output file.
        File fi2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/crop", fi1.getName());
        Log.d("TAG", "onClick: " + fi1.getAbsolutePath() + "   " + fi2.getAbsolutePath());
        // start opens the crop activity for result, so the crop comes back to this activity.
        UCrop.of(Uri.fromFile(fi1), Uri.fromFile(fi2)).start(activity);

    }

}
