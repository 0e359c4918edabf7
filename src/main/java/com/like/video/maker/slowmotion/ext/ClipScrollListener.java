/*
 * Scroll listener that refreshes the owning ClipContainer's selection whenever its RecyclerView
 * moves horizontally.
 */
package com.like.video.maker.slowmotion.ext;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClipScrollListener extends RecyclerView.OnScrollListener {
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
		Log.d(ClipContainer.TAG, "onScrolled  dx:" + dx + ", dy:" + dy);
		// Purely vertical scrolls (dx of 0) skip the update; any nonzero dx, left or right,
		// triggers it.
		if (dx != 0) {
			((ClipContainer)this.clipContainer.findCachedViewById(R.id.clipContainer)).updateSelection();
		}

	}

	final ClipContainer clipContainer;

	ClipScrollListener(ClipContainer clipContainer) {
		this.clipContainer = clipContainer;
	}
}
