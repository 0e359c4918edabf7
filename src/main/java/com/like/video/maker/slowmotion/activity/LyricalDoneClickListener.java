/*
 * Done button of Lyrical_Edit; each tap starts a new Lyrical_Arrange_Image with an intent that
 * carries no extras.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens Lyrical_Arrange_Image without finishing the editor.
 */
class LyricalDoneClickListener implements View.OnClickListener {
    final Lyrical_Edit activity;
     LyricalDoneClickListener(Lyrical_Edit activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Lyrical_Edit stays on the back stack, so pressing back in the new screen returns to it.
        activity.startActivity(new Intent(activity, Lyrical_Arrange_Image.class));
    }
}
