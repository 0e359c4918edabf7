package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.activity.MyWorkActivity;

class WorkLongClickListener implements View.OnLongClickListener {

    final MyWorkAdapter.VideoViewHolder mHolder;
    final MyWorkAdapter mAdapter;

    WorkLongClickListener(MyWorkAdapter.VideoViewHolder videoViewHolder, MyWorkAdapter myWorkAdapter) {
        mHolder = videoViewHolder;
        mAdapter = myWorkAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // Guards against unknown positions and positions past the end of the static list.
            if (MyWorkAdapter.videoPaths != null && mHolder.getAdapterPosition() > -1 && MyWorkAdapter.videoPaths.size() > mHolder.getAdapterPosition()) {
                ((MyWorkActivity) mAdapter.activity).showActionButtons();
                mAdapter.selectionMode = true;
                // Adds without checking, so a path selected twice counts twice in the size
                // reported.
                mAdapter.selectedPaths.add(MyWorkAdapter.videoPaths.get(mHolder.getAdapterPosition()));
                ((MyWorkActivity) mAdapter.activity).onSelectionChanged(mAdapter.selectedPaths.size());
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Consumed, so the release does not also fire the item's click (which would unselect it).
        return true;
    }
}
