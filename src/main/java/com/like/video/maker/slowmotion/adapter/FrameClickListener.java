/*
 * Applies the tapped frame as the application background, rebinds the FrameAdapter so the
 * checkboxes follow, and then tells its FrameSelectListener the position.
 */
package com.like.video.maker.slowmotion.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

class FrameClickListener implements View.OnClickListener {

    final FrameAdapter adapter;
    final Drawable frame;
    final int position;

    FrameClickListener(FrameAdapter adapter, Drawable frame, int position) {
        this.adapter = adapter;
        this.frame = frame;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping the frame already in use does nothing, not even a callback; the background is
        // set before notifyDataSetChanged so the rebind sees it.
        if (frame != adapter.app.getBackground()) {
            adapter.app.setBackground(frame);
            adapter.notifyDataSetChanged();
            if (adapter.listener != null)
                adapter.listener.onFrameSelected(position);
        }
    }
}
