/*
 * Closes the song list on a back tap, without setting a result of its own.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class SongListBackClickListener implements View.OnClickListener {
    final SongListActivity activity;

    SongListBackClickListener(SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
