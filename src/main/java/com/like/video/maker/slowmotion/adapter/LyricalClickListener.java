/*
 * Starts cropping for a lyrical page by handing the tapped row's position to the Lyrical_Edit
 * screen that owns the adapter.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.activity.Lyrical_Edit;

class LyricalClickListener implements View.OnClickListener {

    final LyricalPageAdapter adapter;
    final LyricalPageAdapter.LyricalPageHolder holder;

    LyricalClickListener(LyricalPageAdapter.LyricalPageHolder holder, LyricalPageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * The cast requires the adapter's context to be a Lyrical_Edit; the position is read at tap
     * time and is -1 for a row being removed.
     */
    @Override
    public void onClick(View v) {
        ((Lyrical_Edit) adapter.context).startCrop(holder.getAdapterPosition());
    }
}
