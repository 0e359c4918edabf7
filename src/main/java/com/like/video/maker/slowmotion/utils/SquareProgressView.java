/*
 * A View that paints progress as a red outline running clockwise from the top-left corner, over an
 * optional light-grey full outline. Both setters store their value and call invalidate, and onDraw
 * rebuilds the path from the current size each time.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws progress (0 to 100) as a square outline that grows clockwise from the top-left corner,
 * optionally over a faint full outline (the centre line).
 */
public class SquareProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private boolean centerline;

    public SquareProgressView(Context context) {
        this(context, null);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
    }

    public void setCenterline(boolean centerline) {
        this.centerline = centerline;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = paint.getStrokeWidth() / 2;
        Path outline = new Path();
        // Inset by half the 10 px stroke so the line is not clipped at the edges. A 200×200 view
        // gets a square from 5 to 195, 760 px round.
        outline.addRect(s, s, getWidth() - s, getHeight() - s, Path.Direction.CW);
        if (centerline) {
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(outline, paint);
        }
        PathMeasure measure = new PathMeasure(outline, true);
        Path done = new Path();
        // Values above 100 are capped at the full outline; at 25, that view draws 190 px, the top
        // edge.
        measure.getSegment(0, measure.getLength() * Math.min(progress, 100f) / 100f, done, true);
        // Both strokes share one Paint, so its colour is set right before each draw.
        paint.setColor(Color.RED);
        canvas.drawPath(done, paint);
    }
}
