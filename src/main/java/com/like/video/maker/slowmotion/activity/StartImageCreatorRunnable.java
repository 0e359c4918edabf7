/*
 * Starts ImageCreatorService with the app's current theme under the selected_theme extra. It is
 * wrapped as a Runnable so the start can be deferred.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;

import com.like.video.maker.slowmotion.service.ImageCreatorService;

class StartImageCreatorRunnable implements Runnable {
    final PlayEffectVideoActivity activity;

    StartImageCreatorRunnable(PlayEffectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ImageCreatorService.class);
        // The theme is read when run() executes, not when the Runnable is created.
        intent.putExtra("selected_theme", activity.app.getCurrentTheme());
        activity.startService(intent);
    }
}
