/*
 * Posts to one Handler bound to the main looper, so the Runnable runs on the UI thread no sooner
 * than delayMs later, whatever thread calls execute.
 */
package com.like.video.maker.slowmotion.utils.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay; callers hand in results from background threads.
 */
public final class DelayedRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(String id, Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }
}
