/*
 * Pushes a progress fraction to ProgressShowActivity's static views, scaled to a percentage;
 * nothing happens while progressView is null.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import java.util.Locale;

final class ProgressUpdateRunnable implements Runnable {
    final float progress;

    ProgressUpdateRunnable(float progress) {
        this.progress = progress;
    }

    public final void run() {
        if (ProgressShowActivity.progressView != null) {
            ProgressShowActivity.progressView.setVisibility(View.VISIBLE);
            ProgressShowActivity.progressText.setVisibility(View.VISIBLE);
            ProgressShowActivity.thumbnail.setVisibility(View.VISIBLE);
            // A progress of 0.427 becomes 42.7 on the view and "43%" in the text. Above 1.0 the
            // view still updates, but the text keeps its last value.
            ProgressShowActivity.progressView.setProgress(this.progress * 100);
            if (!ProgressShowActivity.isRunning) {
                ProgressShowActivity.isRunning = true;
            }
            if (this.progress * 100 <= 100f) {
                ProgressShowActivity.progressText.setText(
                        String.format(Locale.getDefault(), "%.0f%%", this.progress * 100));
            }
        }

    }
}
