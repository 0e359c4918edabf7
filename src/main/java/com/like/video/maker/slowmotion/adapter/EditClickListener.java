/*
 * Passes the position of a tapped row in SelectedAdapter to the adapter's ValueCallback, reading
 * both when the tap happens so a callback set after the rows were built is still used.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.listener.ValueCallback;

class EditClickListener implements View.OnClickListener {

    final SelectedAdapter.SelectedViewHolder holder;
    final SelectedAdapter adapter;

    EditClickListener(SelectedAdapter.SelectedViewHolder holder, SelectedAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With no callback set the tap does nothing; getAdapterPosition gives the row a recycled
        // holder shows now.
        ValueCallback listener = adapter.listener;
        if (listener != null)
            listener.onValueChanged(holder.getAdapterPosition());
    }
}
