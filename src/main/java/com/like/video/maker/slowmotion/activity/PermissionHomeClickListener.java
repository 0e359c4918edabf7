/*
 * Leaves the permission screen for HomeActivity. It sets TransitionHelper's static isEnabled flag
 * and starts HomeActivity with CLEAR_TOP, which closes activities above an existing HomeActivity
 * in the task. It then finishes itself.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.utils.TransitionHelper;

class PermissionHomeClickListener implements View.OnClickListener {
    final Permission_Activity activity;
    PermissionHomeClickListener(Permission_Activity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        TransitionHelper.isEnabled = true;

        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

        activity.finish();
    }
}
