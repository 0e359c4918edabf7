// Stand-in for com.spx.library's getVideoItem(contentResolver, data) (shaopx VideoClipEditViewTest library):
// resolves a picked content Uri to its file through the media store's DATA column.
package com.spx.library;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

public final class VideoPathResolver {
    /** The picked video; its path is null when the media store has no row for the Uri. */
    public static final class Video {
        private final String path;

        Video(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    public static Video resolve(ContentResolver resolver, Intent data) {
        try (Cursor cursor = resolver.query(data.getData(), new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return new Video(null);
            return new Video(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
        }
    }
}
