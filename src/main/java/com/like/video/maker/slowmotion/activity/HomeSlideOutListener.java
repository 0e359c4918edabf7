/*
 * Hides a HomeActivity view once its slide-out animation has finished; start and repeat events are
 * ignored.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;
import android.view.animation.Animation;

class HomeSlideOutListener implements Animation.AnimationListener {
    final HomeActivity activity;
    /**
     * The view to hide, which may differ from the view the animation runs on.
     */
    final View view;
    HomeSlideOutListener(HomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is set to GONE only when the slide ends, so it keeps its layout space during the
        // animation.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
