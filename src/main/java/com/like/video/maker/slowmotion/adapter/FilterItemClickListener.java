/*
 * Forwards a tap on a filter thumbnail to the FilterAdapter's ValueCallback with the holder's
 * current position, which is -1 (RecyclerView.NO_POSITION) for a row being removed.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.listener.ValueCallback;

class FilterItemClickListener implements View.OnClickListener {

    final FilterAdapter.FilterViewHolder holder;
    final FilterAdapter adapter;

    FilterItemClickListener(FilterAdapter.FilterViewHolder holder, FilterAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ValueCallback listener = adapter.listener;
        // Without a callback set, the tap is ignored.
        if (listener != null)
            listener.onValueChanged(holder.getAdapterPosition());
    }
}
