/*
 * Listens to PlayEffectVideoActivity's speed IndicatorSeekBar. Each onSeeking value goes through
 * apply, which stores the speed in the app and the activity, recalculates image durations, passes
 * the truncated value to the effect adapter, cancels both timers and restarts playback.
 */
package com.like.video.maker.slowmotion.activity;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * Applies a new playback speed while the seek bar moves; the other two callbacks do nothing.
 */
class PlayEffectDurationSeekListener implements OnSeekChangeListener {
    final PlayEffectVideoActivity activity;

    PlayEffectDurationSeekListener(PlayEffectVideoActivity activity){
        this.activity=activity;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Runs on every change during a drag, so playback restarts once per new value.
        apply(seekParams.progress);
    }

    /** Also applies the seconds chosen in SpeedActivity (result 600). */
    void apply(int seconds) {
        // The same value is stored in the app and the activity, so both read the same speed.
        activity.app.setScale(seconds);
        activity.playbackSpeed = seconds;
        // Durations are recalculated before the adapter is refreshed and playback restarts.
        activity.applyImageDurations();

        // The int cast drops any fraction, so 1.5 becomes 1.
        activity.effectAdapter.setTimeStep((int) activity.playbackSpeed);
        // The adapter is refreshed only after setTimeStep, so the rows redraw with the new step.
        activity.effectAdapter.notifyDataSetChanged();
        // Both timers are cancelled first, so playback restarts at the new speed.
        if (activity.playTimer != null)
            activity.playTimer.cancel();

        if (activity.previewTimer != null)
            activity.previewTimer.cancel();
        // The timers were cancelled above, so only the restarted playback is left running.
        activity.startPlayback();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

    }
}
