package com.like.video.maker.slowmotion.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.adapter.ThumbnailAdapter;
import com.like.video.maker.slowmotion.ext.RecyclerViewExtensions;

import h.c.b.f_2;
import h.c.b.h_2;

public final class VideoEditorScrollListener extends RecyclerView.OnScrollListener {
    final h_2 progressHolder;
    final VideoEditorActivity activity;

    VideoEditorScrollListener(VideoEditorActivity videoEditorActivity, h_2 holder) {
        this.activity = videoEditorActivity;
        this.progressHolder = holder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        f_2.d(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // The triple holds the position and the scroll offset; its second value is not used.
        h.f_2<Integer, Integer, Integer> state = RecyclerViewExtensions.scrollState(recyclerView);
        int position = ((Number) state.a()).intValue();
        ((Number) state.b()).intValue();
        int offset = ((Number) state.c()).intValue();
        int itemWidth = this.activity.getItemWidth();
        ThumbnailAdapter adapter = this.activity.getAdapter();
        if (adapter != null) {
            // scrolled distance relative to the full width of all items
            float scrolled = ((float) (offset + this.progressHolder.a)) * 1.0f;
            float progress = scrolled / ((float) (adapter.getItemCount() * itemWidth));
            // Position -1 forces progress to the end, 1.0.
            if (position == -1) {
                progress = 1.0f;
            }
            this.activity.setScrollProgress(progress);
            return;
        }
        f_2.a();
        throw null;
    }
}
