/*
 * Queues every Task on one shared single-thread executor, so tasks run one at a time, in
 * submission order, on a thread other than the caller's.
 */
package com.like.video.maker.slowmotion.utils.background;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread, one after another.
 */
public final class BackgroundExecutor {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Task task) {
        EXECUTOR.execute(task::execute);
    }

    public abstract static class Task {
        protected Task(String id, long delayMs, String serial) {
        }

        public abstract void execute();
    }
}
