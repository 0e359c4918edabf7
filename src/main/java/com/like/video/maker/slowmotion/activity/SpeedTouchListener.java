/*
 * Touch listener for SpeedActivity that returns true for every event, so it consumes each touch
 * before the view's own handling.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.MotionEvent;
import android.view.View;

    class SpeedTouchListener implements View.OnTouchListener {
        final SpeedActivity activity;

        SpeedTouchListener(SpeedActivity speedActivity) {
            this.activity = speedActivity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }
