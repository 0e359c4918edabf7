/*
 * Flips optionTwoSelected, the flag ConfirmClickListener checks to apply the transition to every
 * item, then redraws the radio to match.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class OptionTwoClickListener implements View.OnClickListener {
    final ChangeImageEffectActivity activity;

    OptionTwoClickListener(ChangeImageEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.optionTwoSelected = !activity.optionTwoSelected;
        activity.updateOptionTwo();
    }
}
