/*
 * Drains HomeActivity's static pendingCallables queue until poll returns null, running each task
 * and ignoring its exceptions. It then reposts itself to mainHandler every 250 ms, so polling
 * repeats after the first run.
 */
package com.like.video.maker.slowmotion.activity;

import java.util.concurrent.Callable;

final class HomeTaskQueueRunner implements Runnable {
    HomeTaskQueueRunner() {}

    @Override
    public void run() {
        while (true) {
            Callable<?> task = HomeActivity.pendingCallables.poll();
            if (task == null) {
                break;
            }
            try {
                task.call();
            } catch (Exception ignored) {

            }
        }
        HomeActivity.mainHandler.postDelayed(this, 250L);
    }
}
