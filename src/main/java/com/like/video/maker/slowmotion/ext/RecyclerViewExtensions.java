/*
 * Reads a horizontal list's scroll state in one call, for use by scroll listeners.
 */
package com.like.video.maker.slowmotion.ext;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Triple;

public final class RecyclerViewExtensions {
    /**
     * (first visible position or -1, left of that item, horizontal scroll offset in px) of a
     * list laid out by a LinearLayoutManager.
     */
    public static Triple<Integer, Integer, Integer> scrollState(RecyclerView recyclerView) {
        // Throws ClassCastException unless the list uses a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View first = layoutManager.findViewByPosition(position);
        // With nothing visible the position is -1, and the left edge falls back to 0.
        return new Triple<>(position, first == null ? 0 : first.getLeft(), recyclerView.computeHorizontalScrollOffset());
    }
}
