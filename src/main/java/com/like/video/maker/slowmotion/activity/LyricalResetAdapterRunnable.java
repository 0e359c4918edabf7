/*
 * Ends the lyrical image-saving chain on the activity's handler. It reloads the saved images,
 * closes the progress dialog while the activity is still alive, then builds a new
 * LyricalPageAdapter over imagePaths and sets it on the pager.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.adapter.LyricalPageAdapter;

class LyricalResetAdapterRunnable implements Runnable {
    final LyricalImageLoadListener listener;

    LyricalResetAdapterRunnable(LyricalImageLoadListener lyricalImageLoadListener) {
        this.listener = lyricalImageLoadListener;
    }

    @Override
    public void run() {
        this.listener.activity.reloadSavedImages();
        if (!(this.listener.activity.isFinishing() || this.listener.activity.isDestroyed())) {
            this.listener.activity.progress.cancel();
        }
        Lyrical_Edit lyrical_Edit = this.listener.activity;
        lyrical_Edit.pageAdapter = new LyricalPageAdapter(lyrical_Edit, lyrical_Edit.imagePaths);
        // viewPagerList is a static field of Lyrical_Edit, so the adapter is set through the class
        // rather than the instance.
        Lyrical_Edit.viewPagerList.setAdapter(this.listener.activity.pageAdapter);
    }
}
