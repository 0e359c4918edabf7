/*
 * Deletes one entry from MyApplication's selected images for a SelectedAdapter row, keeping at
 * least 3, then flags the selection as changed and rebinds.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;
import android.widget.Toast;

import com.like.video.maker.slowmotion.utils.MyApplication;

class RemoveClickListener implements View.OnClickListener {

    /**
     * This is the position from bind time; each rebind creates a fresh listener with the current
     * one.
     */
    final int position;
    final SelectedAdapter adapter;

    RemoveClickListener(SelectedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Removal needs more than 3 entries: 4 become 3, while at 3 the toast shows and nothing is
        // removed.
        if (adapter.app.getSelectedImages().size() > 3) {
            // currentIndex is capped at the entry before the removed one: currentIndex 5 with
            // position 2 gives 1, and position 0 gives 0.
            adapter.app.currentIndex = Math.min(adapter.app.currentIndex, Math.max(0, position - 1));
            adapter.app.isChanged = true;
            adapter.app.getSelectedImages().remove(position);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.activity, "Minimum 3 image required", Toast.LENGTH_LONG).show();
        }

    }
}
