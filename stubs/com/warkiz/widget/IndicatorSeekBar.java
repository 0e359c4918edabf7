// Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar 2.1.x): a plain SeekBar that reports to an
// OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener == null) return;
        // Only progress is passed on; the library's SeekParams also carries fromUser, which is
        // dropped here.
        SeekParams params = new SeekParams();
        params.progress = progress;
        listener.onSeeking(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStartTrackingTouch(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStopTrackingTouch(this);
    }
}
