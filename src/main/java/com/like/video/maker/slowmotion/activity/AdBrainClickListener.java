/*
 * Home tile listener that opens R.string.link_brain through HomeLinkClickListener.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;

class AdBrainClickListener extends HomeLinkClickListener {
    AdBrainClickListener(HomeActivity activity) {
        super(activity, R.string.link_brain);
    }
}
