// Stand-in for com.spx.library's getVideoItem(contentResolver, data) (shaopx VideoClipEditViewTest library):
// resolves a picked content Uri to its file through the media store's DATA column.
package com.spx.library;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

public final class VideoPathResolver {
    /** The picked video's file, or null when the media store has no row for the Uri. */
    public static File resolve(ContentResolver resolver, Intent data) {
        try (Cursor cursor = resolver.query(data.getData(), new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            return new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
        }
    }
}
