/*
 * Click handler that sets TransitionHelper.isVisible, hides the activity's speed controls and
 * opens SongListActivity for a result, sliding it in from below.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

class PlayEffectSongListClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;

    PlayEffectSongListClickListener(PlayEffectVideoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        TransitionHelper.isVisible = true;
        this.activity.speedLayout.setVisibility(View.GONE);
        // Request code 10 marks the result that comes back to this activity's onActivityResult.
        this.activity.startActivityForResult(new Intent(this.activity, SongListActivity.class), 10);
        // This call follows startActivityForResult so that the slide animations apply to this
        // transition.
        this.activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
}
