package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class MediaUtils2 {
    /**
     * Size in bytes of the file a Uri names; callers pass plain paths parsed as Uris.
     */
    public static long getFileSize(Context context, Uri uri) {
        return new File(uri.getPath()).length();
    }
}
