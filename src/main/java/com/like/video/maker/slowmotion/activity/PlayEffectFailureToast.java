/*
 * Shows a short failure toast using the application context. PlayEffectProcessCallback posts it to
 * the UI thread when a trim is cancelled or throws.
 */
package com.like.video.maker.slowmotion.activity;

import android.widget.Toast;

class PlayEffectFailureToast implements Runnable {
    final PlayEffectProcessCallback owner;
    PlayEffectFailureToast(PlayEffectProcessCallback owner) { this.owner = owner; }

    @Override
    public void run() {
        Toast.makeText(owner.activity.getApplicationContext(),
                "failure",
                Toast.LENGTH_SHORT).show();
    }
}
