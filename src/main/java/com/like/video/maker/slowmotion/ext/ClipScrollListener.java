package com.like.video.maker.slowmotion.ext;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.ViewIds;

import h.c.b.f_2;

public final class ClipScrollListener extends RecyclerView.OnScrollListener {
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		f_2.d(recyclerView, "recyclerView");
		Log.d(ClipContainer.getTag(), "onScrolled  dx:" + dx + ", dy:" + dy);
		// Only horizontal scrolling refreshes the selection; a purely vertical scroll is logged
		// and ignored.
		if (dx != 0) {
			((ClipContainer)this.clipContainer.findCachedViewById(ViewIds.clipContainer)).updateSelection();
		}

	}

	final ClipContainer clipContainer;

	ClipScrollListener(ClipContainer clipContainer) {
		this.clipContainer = clipContainer;
	}
}
