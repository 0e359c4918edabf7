/*
 * Opens the My Work screen from home. When storage read permission is missing it opens
 * Permission_Activity instead. Both paths slide the top layout out first, and home is not
 * finished.
 */
package com.like.video.maker.slowmotion.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

class HomeMyWorkClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeMyWorkClickListener(HomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.slideOutLeft(activity.topLayout);
            intent = new Intent(activity, MyWorkActivity.class);
        } else {
            activity.slideOutLeft(activity.topLayout);
            intent = new Intent(activity, Permission_Activity.class);
            // pos 2 separates this entry from the gallery button (0) and the video pick button (1)
            // on the permission screen.
            intent.putExtra("pos", 2);
        }
        activity.startActivity(intent);
    }
}
