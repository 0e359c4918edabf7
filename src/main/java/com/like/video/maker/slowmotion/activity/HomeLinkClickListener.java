/*
 * Base listener that the Home tile listeners extend, each passing only its string resource.
 * onClick reads that string, parses it as a URI and starts an ACTION_VIEW intent in a new task.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the page of a promoted app, named by a link string, from a Home tile.
 */
class HomeLinkClickListener implements View.OnClickListener {
    final HomeActivity activity;
    /**
     * A string resource id that is resolved when the tile is clicked, not in the constructor.
     */
    final int linkId;

    HomeLinkClickListener(HomeActivity activity, int linkId) {
        this.activity = activity;
        this.linkId = linkId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(linkId)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
