/*
 * Flips optionOneSelected on each tap and then redraws the radio; the flag has to change first
 * because updateOptionOne reads it.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener {
    final ChangeImageEffectActivity activity;

    OptionOneClickListener(ChangeImageEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.optionOneSelected = !activity.optionOneSelected;
        activity.updateOptionOne();
    }
}
