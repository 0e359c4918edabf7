/*
 * Draws one bitmap through a single Matrix that holds every move and scale. The first draw after
 * setBitmap or setScale resets the matrix to a centred fit, and later gestures are added to it
 * with post calls. A touch down on the handle deletes, while a down inside grabs and brings the
 * sticker to front. A second finger starts a pinch that scales about the sticker's centre, and an
 * up with no movement between counts as an edit tap.
 */
package com.like.video.maker.slowmotion.media.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over a picture: it can be dragged and pinch-scaled, shows a frame with a delete handle
 * (top left) while in edit, and reports delete, tap (edit) and touch (bring to front) to its listener.
 * The one class behind the three ImageSettings names (media.model, view.sticker, sticker.widget).
 */
public class ImageSettings extends View {
    public interface OperationListener {
        void onDelete();

        void onEdit(ImageSettings imageSettings);

        void onBringToFront(ImageSettings imageSettings);
    }

    /**
     * Hit radius in px around the top-left corner; the drawn dot is half this.
     */
    private static final float HANDLE = 30f;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private float scale = 1f;
    /**
     * placed stays false until a draw with a laid-out width fits the bitmap; moved marks whether
     * the current gesture dragged or pinched.
     */
    private boolean inEdit = true, placed, moved;
    /**
     * lastSpan is the last distance in px between the first two pointers.
     */
    private float lastX, lastY, lastSpan;
    private OperationListener listener;

    public ImageSettings(Context context) {
        super(context);
        paint.setStrokeWidth(3f);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the next draw refit the bitmap, dropping earlier moves and scales.
        placed = false;
        invalidate();
    }

    public void setImageDrawable(Drawable drawable) {
        // Drawables with no intrinsic size report -1, so each side is clamped to 1 px.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(b));
        setBitmap(b);
    }

    public void setScale(float scale) {
        this.scale = scale;
        placed = false;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    private RectF bounds() {
        // Needs a non-null bitmap; every caller checks this first.
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // Waits until the view has a width, since the fit depends on it.
        if (!placed && getWidth() > 0) {
            // Starts centred, at the given share of the view's width.
            float s = scale * getWidth() / bitmap.getWidth();
            matrix.setScale(s, s);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
            placed = true;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            RectF r = bounds();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(r, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(r.left, r.top, HANDLE / 2, paint);
            paint.setColor(Color.BLACK);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF r = bounds();
                // Checked before the inside test, so a touch near the corner deletes even outside
                // the rectangle.
                if (inEdit && Math.hypot(event.getX() - r.left, event.getY() - r.top) <= HANDLE) {
                    if (listener != null) listener.onDelete();
                    return true;
                }
                // Returning false outside the sticker lets the touch reach views beneath.
                if (!r.contains(event.getX(), event.getY())) return false;
                if (listener != null) listener.onBringToFront(this);
                lastX = event.getX();
                lastY = event.getY();
                // Reset per gesture, so only movement in this gesture cancels the edit tap.
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The lastSpan check skips scaling when no span was recorded or the fingers
                // touched. Example: a span going from 200 to 250 px scales by 1.25.
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float s = span(event) / lastSpan;
                    RectF c = bounds();
                    matrix.postScale(s, s, c.centerX(), c.centerY());
                    // Stored after each step, so scaling builds up step by step instead of from
                    // the pinch start.
                    lastSpan = span(event);
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                moved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap with no movement reports edit; any drag or pinch skips it.
                if (!moved && listener != null) listener.onEdit(this);
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        // Uses only the first two pointers, whatever the pointer count.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
