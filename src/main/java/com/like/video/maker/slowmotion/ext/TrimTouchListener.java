/*
 * Drags a ClipContainer's right frame bar leftward while keeping a gap from the left bar, then
 * stores the new right frame position and redraws.
 */
package com.like.video.maker.slowmotion.ext;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TrimTouchListener implements View.OnTouchListener {
	private float startX;

	TrimTouchListener(ClipContainer clipContainer) {
		this.clipContainer = clipContainer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Intrinsics.checkParameterIsNotNull(v, "v");
		Intrinsics.checkParameterIsNotNull(event, "event");
        float distance;
		switch(event.getAction()) {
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
					float newTransX = distance + v.getTranslationX();
					// Positive translations clamp to 0, so the bar only moves left of its layout
					// position.
					newTransX = newTransX > 0.0F ? 0.0F : newTransX;
					// The bar's left edge, taken as container width minus bar width plus
					// translation, must stay at or right of the left bar's end plus minGap; e.g.
					// width 500, bar 40, leftFrameX 100, left bar 40 and minGap 60 clamp the
					// translation to -260.
					if (this.clipContainer.getWidth() - v.getWidth() + newTransX < ClipContainer.getLeftFrameX(this.clipContainer) + this.clipContainer.getLeftFrameBar().getWidth() + ClipContainer.getMinGap(this.clipContainer)) {
						newTransX = -(this.clipContainer.getWidth() - (ClipContainer.getLeftFrameX(this.clipContainer) + this.clipContainer.getLeftFrameBar().getWidth() + ClipContainer.getMinGap(this.clipContainer)) - v.getWidth());
					}

					v.setTranslationX(newTransX);
					ClipContainer.setRightFrameX(this.clipContainer, v.getLeft() + newTransX);
					ClipContainer.setTouchReleased(this.clipContainer, false);
					this.clipContainer.invalidate();
				}
		}
		return false;
	}

	final ClipContainer clipContainer;
}
