// Stand-in for com.spx.library's decodeFile(String) (shaopx VideoClipEditViewTest library).
package com.spx.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtils {
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
