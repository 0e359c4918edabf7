/*
 * Home tile listener that opens R.string.link_six_tin through HomeLinkClickListener.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;

class SixTinClickListener extends HomeLinkClickListener {
    SixTinClickListener(HomeActivity activity) {
        super(activity, R.string.link_six_tin);
    }
}
