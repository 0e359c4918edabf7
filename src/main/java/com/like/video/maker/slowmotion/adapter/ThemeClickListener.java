/*
 * Applies a tapped transition unless the adapter is locked or has no listener: it stores the
 * transition id globally before calling the listener, then rebinds every row so the checkmarks
 * update.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.utils.MyApplication;

class ThemeClickListener implements View.OnClickListener {
    final int position;

    final ThemeAdapter adapter;

    ThemeClickListener(ThemeAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        if (this.adapter.listener != null && !this.adapter.locked) {
            MyApplication.selectedTransitionId = adapter.themes.get(position).transitionId;
            adapter.listener.onThemeSelected(this.position);
            this.adapter.notifyDataSetChanged();
        }
    }
}
