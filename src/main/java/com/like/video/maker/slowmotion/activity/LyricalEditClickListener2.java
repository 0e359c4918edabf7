package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens Lyrical_Arrange_Image without finishing the editor.
 */
class LyricalEditClickListener2 implements View.OnClickListener {
    final Lyrical_Edit activity;
     LyricalEditClickListener2(Lyrical_Edit activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, Lyrical_Arrange_Image.class));
    }
}
