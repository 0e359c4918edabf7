/*
 * Shared no-op click listener; the single INSTANCE ignores every click it receives.
 */
package com.like.video.maker.slowmotion.ext;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	public static final EmptyClickListener INSTANCE = new EmptyClickListener();

	public final void onClick(View view) {
	}
}
