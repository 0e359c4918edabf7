/*
 * Toggles a gallery item in or out of the selection that MyApplication keeps across several
 * parallel lists: selected images, themes, selectedPositions and selectedItems. Taps are accepted
 * only while fewer than 15 images are selected, and a tap that runs through ends by sending the
 * new count to MainActivity. Any exception, including a failed cast of the activity, is logged and
 * stops the rest of the handler.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;
import android.widget.Toast;

import com.like.video.maker.slowmotion.activity.MainActivity;
import com.like.video.maker.slowmotion.utils.MyApplication;

class GalleryItemClickListener implements View.OnClickListener {

    final GalleryAdapter.GalleryViewHolder holder;
    final GalleryAdapter adapter;

    GalleryItemClickListener(GalleryAdapter.GalleryViewHolder holder, GalleryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Set before the limit check, so it is on even when the tap is refused.
        adapter.showCheckmarks = true;
        try {
            // The limit is checked before choosing add or remove, so once 15 images are selected,
            // a tap on an already selected item is refused too.
            if (adapter.app.getSelectedImages().size() < 15) {
                holder.selectOverlay.setVisibility(View.VISIBLE);
                if (adapter.app.getSelectedImages().contains(adapter.items.get(holder.getAdapterPosition()))) {
                    // The themes and selectedPositions entries are removed at the item's index in
                    // the selected list, so these lines must run while the item is still in that
                    // list: for an item at index 2, entry 2 goes from each before the item itself
                    // is removed.
                    adapter.app.getThemes().remove(adapter.app.getSelectedImages().indexOf(adapter.items.get(holder.getAdapterPosition())));
                    MyApplication.selectedPositions.remove(adapter.app.getSelectedImages().indexOf(adapter.items.get(holder.getAdapterPosition())));
                    adapter.app.getSelectedImages().remove(adapter.items.get(holder.getAdapterPosition()));
                    MyApplication.selectedItems.remove(adapter.items.get(holder.getAdapterPosition()));
                    holder.selectOverlay.setVisibility(View.GONE);
                } else {
                    if (adapter.insertAfterCurrent) {
                        // Insert mode puts the item, its settings entry and its value right after
                        // insertIndex rather than at the end.
                        adapter.app.getSelectedImages().add(adapter.insertIndex + 1, adapter.items.get(holder.getAdapterPosition()));
                        // Selected images, themes and selectedPositions all take the new entry at
                        // the same index to stay aligned; with insertIndex 2 the item lands at
                        // index 3.
                        adapter.app.getThemes().add(adapter.insertIndex + 1, adapter.app.theme);
                        MyApplication.selectedPositions.add(adapter.insertIndex + 1, 28);
                        // selectedItems is appended to at its end, not inserted after insertIndex.
                        MyApplication.selectedItems.add(adapter.items.get(holder.getAdapterPosition()));
                        holder.selectOverlay.setVisibility(View.VISIBLE);
                    } else {
                        adapter.app.getSelectedImages().add(adapter.items.get(holder.getAdapterPosition()));
                        adapter.app.getThemes().add(adapter.app.theme);
                        // Append mode adds the same default theme and the value 28 that insert
                        // mode uses.
                        MyApplication.selectedPositions.add(28);
                        // Photos added from the preview's photo list are rendered by ImageSaveTask.
                        if (((MainActivity) adapter.activity).fromPreview) {
                            MyApplication.selectedItems.add(adapter.items.get(holder.getAdapterPosition()));
                        }
                        holder.selectOverlay.setVisibility(View.VISIBLE);
                    }
                }
                ((MainActivity) adapter.activity).updateDoneCount(adapter.app.getSelectedImages().size());
            } else {
                // Shown when 15 or more are selected; the selection lists stay unchanged.
                Toast.makeText(adapter.activity, "Max 15 image selected", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
