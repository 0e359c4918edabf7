// Stand-in for com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar: a bar with two thumbs; a touch moves
// the nearer thumb. Values are Long, between 0 and the max value, as upstream's default LONG data type.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxValue = 100f;
    private float normMin = 0f, normMax = 1f;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(6f);
    }

    public CrystalRangeSeekbar setMaxValue(float max) {
        maxValue = max;
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyChange();
    }

    public Number getSelectedMinValue() {
        return (long) (normMin * maxValue);
    }

    public Number getSelectedMaxValue() {
        return (long) (normMax * maxValue);
    }

    private float pad() {
        return getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - 2 * pad();
        if (width <= 0) return false;
        float norm = Math.max(0f, Math.min(1f, (event.getX() - pad()) / width));
        // Every event, moves included, picks the nearer thumb anew, so a drag can switch thumbs
        // midway; the library keeps the thumb pressed on ACTION_DOWN until release.
        if (Math.abs(norm - normMin) <= Math.abs(norm - normMax) && norm <= normMax) normMin = norm;
        else normMax = Math.max(norm, normMin);
        notifyChange();
        invalidate();
        return true;
    }

    private void notifyChange() {
        if (listener != null) listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, width = getWidth() - 2 * pad();
        canvas.drawLine(pad(), y, pad() + width, y, paint);
        canvas.drawCircle(pad() + normMin * width, y, y * 0.8f, paint);
        canvas.drawCircle(pad() + normMax * width, y, y * 0.8f, paint);
    }
}
