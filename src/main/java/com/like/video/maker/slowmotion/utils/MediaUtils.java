/*
 * Small stateless helpers the screens share for connectivity, bitmaps and file sizes. The bitmap
 * ones build new bitmaps through BitmapFactory or BitmapUtils and give null where they cannot
 * produce one.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;

/**
 * Media and device helpers shared by the screens.
 */
public class MediaUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A blurred copy of the bitmap, used as the letterbox background in fit mode; null for null. */
    public static Bitmap blurThumbnail(Context context, Bitmap bitmap) {
        // Keeps the input's size, so the result can sit right behind it.
        return bitmap == null ? null : BitmapUtils.drawBlurredBackground(bitmap, bitmap.getWidth(), bitmap.getHeight(), context);
    }

    /** Decodes an image from the assets (e.g. "effect/x.png"); null when it cannot be read. */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        try (java.io.InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Size in bytes of the file a Uri names; callers pass plain paths parsed as Uris.
     */
    public static long getFileSize(Context context, Uri uri) {
        // Only the Uri's path is used, and File.length gives 0 for a missing file, so such a file
        // reads as empty.
        return new File(uri.getPath()).length();
    }
}
