/*
 * Loads a JSON asset fully into memory and parses its UTF-8 text into a list of the given class
 * through GsonUtils.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads a JSON array from the assets; the parsing is GsonUtils.fromJsonList. Never returns null. */
public class AssetJsonLoader {
    public static <T> List<T> loadList(Context context, String assetPath, Class<T> cls) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the copy.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return GsonUtils.fromJsonList(out.toString("UTF-8"), cls);
        } catch (IOException e) {
            // A missing or unreadable asset yields an empty list instead of an exception.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
