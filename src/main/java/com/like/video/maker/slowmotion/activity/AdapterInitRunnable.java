package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.adapter.LyricalPageAdapter;

class AdapterInitRunnable implements Runnable {
    final LyricalSaveClickListener host;

    AdapterInitRunnable(LyricalSaveClickListener lyricalSaveClickListener) {
        this.host = lyricalSaveClickListener;
    }

    @Override
    public void run() {
        // 8 is View.GONE. The adapter is built after reloadSavedImages, so it takes whatever that
        // call leaves in imagePaths.
        this.host.activity.editLayout.setVisibility(8);
        this.host.activity.reloadSavedImages();
        Lyrical_Edit lyrical_Edit = this.host.activity;
        lyrical_Edit.pageAdapter = new LyricalPageAdapter(lyrical_Edit, lyrical_Edit.imagePaths);
        Lyrical_Edit.viewPagerList.setAdapter(this.host.activity.pageAdapter);
    }
}
