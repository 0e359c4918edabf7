// Stand-in for com.warkiz.widget.SeekParams (IndicatorSeekBar 2.1.x): the values handed to onSeeking.
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
