/*
 * Handles taps on a saved-video row in one of two ways, depending on the adapter's selection mode.
 * While selecting, the tap toggles that row's path in selectedPaths, tells MyWorkActivity the new
 * count and redraws only that row. Otherwise it opens VideoPlayActivity for the video with a
 * slide-up animation.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.activity.MyWorkActivity;
import com.like.video.maker.slowmotion.activity.VideoPlayActivity;

import java.io.File;

class MyWorkItemClickListener implements View.OnClickListener {
    final MyWorkAdapter.VideoViewHolder holder;
    final MyWorkAdapter adapter;

    MyWorkItemClickListener(MyWorkAdapter.VideoViewHolder holder, MyWorkAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.selectionMode) {
            // Any exception is swallowed, so a tap that arrives while the position is -1 during a
            // layout change simply does nothing.
            try {
                if (this.adapter.selectedPaths.contains(MyWorkAdapter.videoPaths.get(this.holder.getAdapterPosition()))) {
                    this.adapter.selectedPaths.remove(MyWorkAdapter.videoPaths.get(this.holder.getAdapterPosition()));
                } else {
                    this.adapter.selectedPaths.add(MyWorkAdapter.videoPaths.get(this.holder.getAdapterPosition()));
                }
                ((MyWorkActivity) this.adapter.activity).onSelectionChanged(this.adapter.selectedPaths.size());
                this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
            } catch (Exception e) {
            }
        } else if (holder.getAdapterPosition() > -1) {



            // Stored on the adapter; the title extra below is taken from this file's name.
            this.adapter.currentFile = new File(this.adapter.getPath(holder.getAdapterPosition()));

            Intent intent = new Intent(this.adapter.activity, VideoPlayActivity.class);
            intent.putExtra("path", MyWorkAdapter.videoPaths.get(this.holder.getAdapterPosition()));
            intent.putExtra("index", this.holder.getAdapterPosition());
            intent.putExtra("title", this.adapter.currentFile.getName());
            intent.putExtra("pos", 2);
            this.adapter.activity.startActivity(intent);
            this.adapter.activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }
}
