/*
 * Forwards a tap on a song row to the adapter's ValueCallback with the row's current adapter
 * position; nothing happens when no callback is set.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

class SongClickListener implements View.OnClickListener {

    final SongAdapter.SongViewHolder mHolder;
    final SongAdapter mAdapter;

    SongClickListener(SongAdapter.SongViewHolder songViewHolder, SongAdapter adapter) {
        mHolder = songViewHolder;
        mAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.listener != null) {
            mAdapter.listener.onValueChanged(mHolder.getAdapterPosition());
        }
    }
}
