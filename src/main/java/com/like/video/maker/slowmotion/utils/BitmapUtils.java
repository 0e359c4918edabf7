/*
 * Builds the slideshow's bitmaps: a photo decoded at a bounded size and upright, then painted into
 * a fixed w×h frame by a centre crop, a blur of that crop, or a fitted foreground over a stretched
 * background. Every method returns a new bitmap and never recycles its Bitmap arguments, so
 * callers keep ownership of them.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;

/** Decoding and composing of the slideshow images. */
public class BitmapUtils {
    private static final int MAX_SIDE = 1500;

    /** Decodes the file downsampled to about MAX_SIDE and turned by its EXIF orientation; null on failure. */
    public static Bitmap loadRotatedBitmap(String path) {
        if (path == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        // Halves while the next halving still leaves the long side at MAX_SIDE or more. A
        // 4000×3000 photo stops at inSampleSize 2 and decodes to 2000×1500, so results land
        // between 1500 and just under 3000 px. If the bounds cannot be read, outWidth is -1 and
        // the loop does not run.
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= MAX_SIDE) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) return null;
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations fall to 0, and a failed EXIF read also leaves the photo as
            // decoded.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** A w×h centre-crop fill of src; a black w×h bitmap when src is null. */
    public static Bitmap scaleToFill(Bitmap src, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        if (src != null) {
            // The larger ratio makes the source cover the frame, and a centred crop keeps the
            // aspect. A 2000×1500 photo into 1080×1920 gives scale 1.28 and an 844×1500 crop
            // starting at x 578.
            float scale = Math.max((float) w / src.getWidth(), (float) h / src.getHeight());
            int cw = Math.round(w / scale), ch = Math.round(h / scale);
            int left = (src.getWidth() - cw) / 2, top = (src.getHeight() - ch) / 2;
            canvas.drawBitmap(src, new Rect(left, top, left + cw, top + ch), new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    /** A w×h blurred fill of src (shrunk and enlarged again); black when src is null. */
    public static Bitmap drawBlurredBackground(Bitmap src, int w, int h, Context context) {
        Bitmap fill = scaleToFill(src, w, h);
        // Shrinking to a 24th (at least 1 px) and enlarging with filtering makes the blur;
        // 1080×1920 passes through 45×80. Both intermediates are recycled because only this method
        // holds them.
        Bitmap small = Bitmap.createScaledBitmap(fill, Math.max(1, w / 24), Math.max(1, h / 24), true);
        fill.recycle();
        Bitmap blurred = Bitmap.createScaledBitmap(small, w, h, true);
        small.recycle();
        return blurred;
    }

    /** A w×h bitmap: bg stretched over it and fg fitted (aspect kept) and centred, scaled by scale. */
    public static Bitmap composeOverlayBitmap(Bitmap fg, Bitmap bg, int w, int h, float scale, float offset) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (bg != null) canvas.drawBitmap(bg, null, new Rect(0, 0, w, h), paint);
        if (fg != null) {
            // Fits by the smaller ratio, then applies scale, and offset moves the image only
            // horizontally. A 2000×1500 photo in 1080×1920 at scale 0.9 becomes 972×729 at left
            // 54, top 595.
            float s = Math.min((float) w / fg.getWidth(), (float) h / fg.getHeight()) * scale;
            int fw = Math.round(fg.getWidth() * s), fh = Math.round(fg.getHeight() * s);
            int left = (w - fw) / 2 + Math.round(offset), top = (h - fh) / 2;
            canvas.drawBitmap(fg, null, new Rect(left, top, left + fw, top + fh), paint);
        }
        return out;
    }
}
