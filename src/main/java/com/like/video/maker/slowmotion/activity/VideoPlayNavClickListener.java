/*
 * Navigation handler whose target depends on VideoPlayActivity.position, read at the moment of the
 * click. Each handled case ends by applying the slide-down animation pair.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

/**
 * Positions 0 and 1 both go home with CLEAR_TOP, and 2 goes back through onBackPressed.
 */
class VideoPlayNavClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayNavClickListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (this.activity.position == 0) {
            // TransitionHelper.isEnabled is set only on the two home branches, not on the back
            // branch.
            TransitionHelper.isEnabled = true;
            intent = new Intent(this.activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if (this.activity.position == 1) {
            TransitionHelper.isEnabled = true;
            intent = new Intent(this.activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if (this.activity.position != 2) {
            return;
        } else {
            this.activity.onBackPressed();
        }
        // This comes after startActivity and finish, or after onBackPressed, so the slide-down
        // pair replaces the default animation for that transition.
        this.activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
