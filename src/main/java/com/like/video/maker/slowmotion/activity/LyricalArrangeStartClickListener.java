package com.like.video.maker.slowmotion.activity;

import android.view.View;

class LyricalArrangeStartClickListener implements View.OnClickListener{
    final Lyrical_Arrange_Image activity;

    LyricalArrangeStartClickListener(Lyrical_Arrange_Image host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        // A new ImageCreationTask for each click, since an AsyncTask instance can run only once.
        this.activity.new ImageCreationTask().execute(new String[0]);
    }
}
