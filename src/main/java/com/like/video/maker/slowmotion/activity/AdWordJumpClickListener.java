/*
 * Home tile listener that opens R.string.link_word_jump through HomeLinkClickListener.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;

class AdWordJumpClickListener extends HomeLinkClickListener {
    AdWordJumpClickListener(HomeActivity activity) {
        super(activity, R.string.link_word_jump);
    }
}
