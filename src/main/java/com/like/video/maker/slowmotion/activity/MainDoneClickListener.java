package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MainDoneClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    MainDoneClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Coming from preview, Done starts an ImageSaveTask. Otherwise it returns RESULT_OK (-1) with
     * an empty intent and closes MainActivity.
     */
    @Override
    public void onClick(View view) {
        PlayEffectVideoActivity playEffectVideoActivity = new PlayEffectVideoActivity();
        if (this.mainActivity.fromPreview) {
            this.mainActivity.new ImageSaveTask().execute(new String[0]);
            return;
        }
        Intent intent = new Intent();
        this.mainActivity.setResult(Activity.RESULT_OK, intent);
        this.mainActivity.finish();
    }
}
