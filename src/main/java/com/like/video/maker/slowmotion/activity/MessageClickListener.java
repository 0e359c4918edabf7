package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;

/**
 * Home tile listener that opens R.string.link_smart_sms through HomeLinkClickListener.
 */
class MessageClickListener extends HomeLinkClickListener {
    MessageClickListener(HomeActivity activity) {
        super(activity, R.string.link_smart_sms);
    }
}
