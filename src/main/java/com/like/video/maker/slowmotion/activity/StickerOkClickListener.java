/*
 * On tap, returns RESULT_OK with the activity's selectedPos in the "pos" extra and finishes
 * StickerActivity, so its caller receives the choice.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class StickerOkClickListener implements View.OnClickListener {
    final StickerActivity activity;
    StickerOkClickListener(StickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("pos", activity.selectedPos);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
