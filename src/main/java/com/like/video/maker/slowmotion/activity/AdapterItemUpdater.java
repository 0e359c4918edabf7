/*
 * Runnable that writes a new text into one slot of the host's item list, then tells the host's
 * RecyclerView adapter to redraw every row.
 */
package com.like.video.maker.slowmotion.activity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

final class AdapterItemUpdater implements Runnable {
    final ItemTextCallback owner;
    final int position;
    final String text;

    AdapterItemUpdater(ItemTextCallback callback, int position, String text) {
        this.owner = callback;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void run() {
        // set replaces an entry rather than inserting one, so position must already be a valid
        // index in the list.
        this.owner.host.getItems().set(this.position, this.text);
        RecyclerView.Adapter adapter = this.owner.host.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            // A null adapter ends in NullPointerException, after the list has already been
            // changed.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
