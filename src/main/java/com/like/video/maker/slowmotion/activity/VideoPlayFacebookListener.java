/*
 * On tap, calls VideoPlayActivity.shareVideo with the Facebook package com.facebook.katana and the
 * label "Facebook".
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class VideoPlayFacebookListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    VideoPlayFacebookListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareVideo("com.facebook.katana", "Facebook");
    }
}
