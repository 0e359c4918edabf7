/*
 * Opens the gallery from the home screen. With storage read permission it starts Image_Folder and
 * finishes home. Without it, it slides the top layout out and opens Permission_Activity. After
 * either path, a pending interstitial is shown once if it is flagged.
 */
package com.like.video.maker.slowmotion.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

class HomeGalleryClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeGalleryClickListener(HomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Only a granted permission takes the folder path; otherwise it goes to Permission_Activity
        // with pos 0.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            TransitionHelper.isVisible = false;
            activity.startActivity(new Intent(activity,Image_Folder.class));
            // Home finishes only on this path; on the permission path it stays underneath.
            activity.finish();
        } else {
            TransitionHelper.isVisible = false;
            activity.slideOutLeft(activity.topLayout);

            Intent intent = new Intent(activity, Permission_Activity.class);
            intent.putExtra("pos", 0);
            activity.startActivity(intent);

        }

        // adPending is static, so clearing it stops later clicks from showing the ad until
        // something sets it again.
        if (MyApplication.adPending) {
            activity.adHelper.showInterstitial(1);
            MyApplication.adPending = false;
        }

    }
}
