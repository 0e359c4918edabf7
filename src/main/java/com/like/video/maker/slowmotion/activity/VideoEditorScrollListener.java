/*
 * Scroll listener that turns the thumbnail strip's scroll position into a fraction of the strip's
 * total width and passes it to VideoEditorActivity.setScrollProgress.
 */
package com.like.video.maker.slowmotion.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.adapter.ThumbnailAdapter;
import com.like.video.maker.slowmotion.ext.RecyclerViewExtensions;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoEditorScrollListener extends RecyclerView.OnScrollListener {
    final Ref.IntRef progressHolder;
    final VideoEditorActivity activity;

    VideoEditorScrollListener(VideoEditorActivity videoEditorActivity, Ref.IntRef holder) {
        this.activity = videoEditorActivity;
        this.progressHolder = holder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Of the triple, only the first value (position) and the third (offset) feed the result.
        Triple<Integer, Integer, Integer> state = RecyclerViewExtensions.scrollState(recyclerView);
        int position = state.getFirst();
        ((Number) state.getSecond()).intValue();
        int offset = state.getThird();
        int itemWidth = this.activity.getItemWidth();
        ThumbnailAdapter adapter = this.activity.getAdapter();
        if (adapter != null) {
            // scrolled distance relative to the full width of all items
            float scrolled = offset + this.progressHolder.element;
            // For example, offset 150 plus a holder value of 50, over 10 items 100 wide, gives
            // 200/1000 = 0.2.
            float progress = scrolled / (adapter.getItemCount() * itemWidth);
            // A position of -1 overrides the computed fraction with 1.0.
            if (position == -1) {
                progress = 1.0f;
            }
            this.activity.setScrollProgress(progress);
            return;
        }
        // A null adapter throws NullPointerException instead of updating the progress.
        Intrinsics.throwNpe();
        throw null;
    }
}
