/*
 * A single shared instance whose run reads the clock and keeps nothing.
 */
package com.like.video.maker.slowmotion.activity;

final class TimeRunnable implements Runnable {
    public static final TimeRunnable INSTANCE = new TimeRunnable();

    @Override
    public final void run() {
        System.currentTimeMillis();
    }
}
