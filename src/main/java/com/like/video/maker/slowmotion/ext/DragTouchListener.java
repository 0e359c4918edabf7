/*
 * Passes horizontal drags of a view to ClipContainer.moveFrame with no clamping here, and sets the
 * container's released flag to false while moving and true on up or cancel.
 */
package com.like.video.maker.slowmotion.ext;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
	private float startX;

	DragTouchListener(ClipContainer clipContainer) {
		this.clipContainer = clipContainer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Intrinsics.checkParameterIsNotNull(v, "v");
		Intrinsics.checkParameterIsNotNull(event, "event");
        float distance;
        float newTransx;
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = event.getX();
			default:
				break;
			// UP and CANCEL both mark the drag released.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.clipContainer.setReleased(true);
				break;
			case MotionEvent.ACTION_MOVE:
				distance = event.getX() - startX;
				if (distance != 0.0F) {
					// Target translation is the current one plus the finger's offset from the down
					// point; e.g. translation 20 and offset -5 give 15.
					newTransx = v.getTranslationX() + distance;
					Log.d(ClipContainer.TAG, "onTouch  xDistance:" + distance + ", newTransx: " + newTransx);
					this.clipContainer.moveFrame(v, newTransx);
					this.clipContainer.setReleased(false);
				}
		}
		// Returns false, so the event stays unconsumed for the view's own handling.
		return false;
	}

	final ClipContainer clipContainer;
}
