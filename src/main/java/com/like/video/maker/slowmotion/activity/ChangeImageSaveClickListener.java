/*
 * Save-button handler for the image-effect screen: it stops the activity's timer, sets a
 * transition at startIndex through the IEManager singleton, then closes the screen.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.createchance.imageeditor.IEManager;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

class ChangeImageSaveClickListener implements View.OnClickListener{
    final ChangeImageEffectActivity activity;

    ChangeImageSaveClickListener(ChangeImageEffectActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        this.activity.timer.cancel();
        // The duration is scale times 1000, truncated to long; for example, scale 1.5 gives 1500.
        IEManager.getInstance().setTransition(this.activity.startIndex, TransitionHelper.createTransition(36), (long) (this.activity.app.getScale() * 1000.0f), false);
        this.activity.finish();
    }
}
