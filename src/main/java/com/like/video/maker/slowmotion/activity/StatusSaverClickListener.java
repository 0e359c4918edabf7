/*
 * Home tile listener that opens R.string.link_status_maker through HomeLinkClickListener.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;

class StatusSaverClickListener extends HomeLinkClickListener {
    StatusSaverClickListener(HomeActivity activity) {
        super(activity, R.string.link_status_maker);
    }
}
