/*
 * Through its FilterAdListener, loads the activity's videoPath into its videoView, attaches a
 * LoopingPreparedListener, then focuses the view and starts playback; the source is set before
 * start is called.
 */
package com.like.video.maker.slowmotion.activity;

import android.net.Uri;

class FilterVideoStarter implements Runnable {
    final FilterAdListener adListener;

    FilterVideoStarter(FilterAdListener filterAdListener) {
        this.adListener = filterAdListener;
    }

    @Override
    public void run() {
        this.adListener.activity.videoView.setVideoURI(Uri.parse(this.adListener.activity.videoPath));
        this.adListener.activity.videoView.setOnPreparedListener(this.adListener.activity.new LoopingPreparedListener());
        this.adListener.activity.videoView.requestFocus();
        this.adListener.activity.videoView.start();
    }
}
