// Stand-in for com.spx.library's getVideoItem(contentResolver, data) and decodeFile(file) (util_ext.kt, shaopx
// VideoClipEditViewTest library): getVideoItem resolves a picked content Uri to its file through the media store's
// DATA column.
package com.spx.library;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

public final class Util_extKt {
    public static VideoItem getVideoItem(ContentResolver resolver, Intent data) {
        try (Cursor cursor = resolver.query(data.getData(), new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return new VideoItem(null);
            return new VideoItem(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
        }
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
