/*
 * On a tap, reads the link string from Image_Folder's resources and opens it with an ACTION_VIEW
 * intent in a new task.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.like.video.maker.slowmotion.R;

/**
 * The pulsing promotion button of Image_Folder: opens a promoted app's page, as Home's promotion tiles do.
 */
class AdBlastClickListener implements View.OnClickListener {
    final Image_Folder activity;

    AdBlastClickListener(Image_Folder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.link_ad_blast)));
        // The viewing app starts in its own task rather than on top of Image_Folder.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
