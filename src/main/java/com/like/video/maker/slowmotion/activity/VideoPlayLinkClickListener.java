/*
 * Click listener for one of several link views. The linkIndex fixed at construction picks which
 * string resource VideoPlayActivity.openUri receives.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class VideoPlayLinkClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    final int linkIndex;
    VideoPlayLinkClickListener(VideoPlayActivity activity,int linkIndex){
        this.activity = activity;
        this.linkIndex = linkIndex;
    }

    @Override
    public void onClick(View v) {
        // Index 0 opens the love-video link, 1 the contact link, 2 smart SMS and 3 status maker;
        // any other index does nothing.
        int type = this.linkIndex;
        if (type == 0) {
            activity.openUri(activity.getString(R.string.link_love_video));
        } else if (type == 1) {
            activity.openUri(activity.getString(R.string.link_contact));
        } else if (type == 2) {
            activity.openUri(activity.getString(R.string.link_smart_sms));
        } else if (type == 3) {
            activity.openUri(activity.getString(R.string.link_status_maker));
        }
    }
}
