/*
 * Starts the storage permission request when the continue button is clicked, by calling the
 * activity's requestStoragePermission.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class PermissionContinueListener implements View.OnClickListener {
    final Permission_Activity activity;
    PermissionContinueListener(Permission_Activity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.requestStoragePermission();
    }
}
