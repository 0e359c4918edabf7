/*
 * Drags a ClipContainer's left frame bar: each move shifts and clamps the view's translation, then
 * updates the container's left frame and selection start and redraws it.
 */
package com.like.video.maker.slowmotion.ext;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClipTouchListener implements View.OnTouchListener {
	private float startX;

	ClipTouchListener(ClipContainer clipContainer) {
		this.clipContainer = clipContainer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Intrinsics.checkParameterIsNotNull(v, "v");
		Intrinsics.checkParameterIsNotNull(event, "event");
        float distance;
		switch(event.getAction()) {
			// ACTION_DOWN falls through to the break.
			case MotionEvent.ACTION_DOWN:
				startX = event.getX();
			default:
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				ClipContainer.setTouchReleased(this.clipContainer, true);
				break;
			case MotionEvent.ACTION_MOVE:
				distance = event.getX() - startX;
				if (distance != 0.0F) {
					// The finger's offset from the down point plus the current translation moves
					// the view with the finger; negative results clamp to 0.
					float newTransX = distance + v.getTranslationX();
					newTransX = newTransX < 0.0F ? 0.0F : newTransX;
					// Keeps the bar's right edge at least minGap short of the right bound; e.g.
					// width 40, right bound 500 and minGap 60 cap the translation at 400.
					if (v.getWidth() + newTransX > ClipContainer.getRightBound(this.clipContainer) - ClipContainer.getMinGap(this.clipContainer)) {
						newTransX = ClipContainer.getRightBound(this.clipContainer) - ClipContainer.getMinGap(this.clipContainer) - v.getWidth();
					}
					v.setTranslationX(newTransX);
					ClipContainer.setLeftFrameX(this.clipContainer, newTransX + this.clipContainer.getLeftFrameBar().getLeft());
					// Selection start is the left bar's right edge, leftFrameX plus bar width,
					// truncated to int.
					ClipContainer.setSelectionStart(this.clipContainer, (int)(ClipContainer.getLeftFrameX(this.clipContainer) + v.getWidth()));
					ClipContainer.setTouchReleased(this.clipContainer, false);
					this.clipContainer.invalidate();
				}
		}
		return false;
	}

	final ClipContainer clipContainer;
}
