/*
 * Hands a thumbnail request for the given uri, count and sizes to a FrameExtractTask run through
 * BackgroundExecutor. Results reach the caller only through the callback, as Bitmap and Integer
 * pairs.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.like.video.maker.slowmotion.listener.PairCallback;

public class ThumbnailLoader {
  
    public static void load(Context context, Uri path, int numVideoThumbnails, long bitmapWidth, long bitmapHeight, int width, int height, PairCallback<Bitmap, Integer> callback) {
        com.like.video.maker.slowmotion.utils.background.BackgroundExecutor.execute(new FrameExtractTask("", 0L, "", context, path, numVideoThumbnails, bitmapHeight, bitmapWidth, width, height, callback));
    }
}
