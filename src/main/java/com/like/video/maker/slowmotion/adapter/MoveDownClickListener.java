/*
 * Moves a selected image one place later by swapping it with the next entry of MyApplication's
 * selected list, then rebinds the whole SelectedAdapter.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.utils.MediaItem;

import java.util.ArrayList;

class MoveDownClickListener implements View.OnClickListener {

    final SelectedAdapter.SelectedViewHolder holder;
    final SelectedAdapter adapter;

    MoveDownClickListener(SelectedAdapter.SelectedViewHolder holder, SelectedAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The last row has nothing below it and is skipped, as is the -1 position of a row being
        // removed.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() != adapter.app.getSelectedImages().size() - 1) {
            ArrayList<MediaItem> temp = adapter.app.getSelectedImages();
            // Both entries are rebuilt as new MediaItem objects holding only the label and name
            // read here; nothing else from the originals is carried over.
            MediaItem tempItem = new MediaItem();
            tempItem.setLabel(temp.get(holder.getAdapterPosition()).getLabel());
            tempItem.setName(temp.get(holder.getAdapterPosition()).getName());
            MediaItem tempItem2 = new MediaItem();
            tempItem2.setLabel(temp.get(holder.getAdapterPosition() + 1).getLabel());
            tempItem2.setName(temp.get(holder.getAdapterPosition() + 1).getName());

            // For example, with rows A, B, C and a tap on row 0, index 0 becomes B and index 1
            // becomes A.
            adapter.app.getSelectedImages().set(holder.getAdapterPosition(), tempItem2);
            adapter.app.getSelectedImages().set(holder.getAdapterPosition() + 1, tempItem);
            // A full rebind refreshes the thumbnails and the per-row remove listeners, whose bound
            // positions have changed.
            adapter.notifyDataSetChanged();
        }
    }

}
