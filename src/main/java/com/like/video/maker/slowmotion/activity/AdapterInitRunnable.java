/*
 * Runnable that refreshes the host Lyrical_Edit screen, which it reaches through the
 * LyricalSaveClickListener passed in. When run, it hides the edit layout, reloads saved images and
 * sets a new LyricalPageAdapter on the pager.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.adapter.LyricalPageAdapter;

class AdapterInitRunnable implements Runnable {
    final LyricalSaveClickListener host;

    AdapterInitRunnable(LyricalSaveClickListener lyricalSaveClickListener) {
        this.host = lyricalSaveClickListener;
    }

    @Override
    public void run() {
        // The adapter is built after reloadSavedImages, so it takes whatever that
        // call leaves in imagePaths.
        this.host.activity.editLayout.setVisibility(View.GONE);
        this.host.activity.reloadSavedImages();
        Lyrical_Edit lyrical_Edit = this.host.activity;
        lyrical_Edit.pageAdapter = new LyricalPageAdapter(lyrical_Edit, lyrical_Edit.imagePaths);
        // viewPagerList is static on Lyrical_Edit, so the adapter is set through the class rather
        // than through the instance.
        Lyrical_Edit.viewPagerList.setAdapter(this.host.activity.pageAdapter);
    }
}
