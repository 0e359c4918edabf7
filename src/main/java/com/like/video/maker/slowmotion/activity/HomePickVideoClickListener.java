/*
 * Opens the system video picker from home when storage read permission is granted, and otherwise
 * opens Permission_Activity with pos 1. If no app can handle the pick, the user gets a toast
 * instead of a crash.
 */
package com.like.video.maker.slowmotion.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class HomePickVideoClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomePickVideoClickListener(HomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Only a granted permission opens the picker.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {
                Intent videoPickerIntent = new Intent(Intent.ACTION_PICK);
                videoPickerIntent.setType("video/*");
                // The result arrives in onActivityResult with request code 1001.
                activity.startActivityForResult(videoPickerIntent, 1001);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity.getApplicationContext(),
                        "Activity not found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unlike the gallery and My Work buttons, this path does not slide the top layout out.
            Intent intent = new Intent(activity, Permission_Activity.class);
            intent.putExtra("pos", 1);
            activity.startActivity(intent);
        }
    }
}
