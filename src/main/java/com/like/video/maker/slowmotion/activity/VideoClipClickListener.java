/*
 * Forwards each click to the static VideoClipActivity.togglePlay with the owning activity, and
 * keeps no state of its own.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

final class VideoClipClickListener implements View.OnClickListener {
    final VideoClipActivity activity;

    VideoClipClickListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoClipActivity.togglePlay(activity);
    }
}
