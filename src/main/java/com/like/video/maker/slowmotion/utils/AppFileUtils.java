/*
 * Places the app's working files under LikeVideo/.temp in external storage and clears them.
 * getEffectDir and getOutputDir create their folder on demand. The rendered photos go under
 * photos/, so clearCache, which deletes every other entry in .temp, leaves them.
 */
package com.like.video.maker.slowmotion.utils;

import android.os.Environment;

import java.io.File;

/** Static file helpers: the app's folders under external storage/LikeVideo. */
public class AppFileUtils {
    /**
     * Fixed when the class loads, so external storage must point at its final place before first
     * use.
     */
    public static File tempFolder = new File(Environment.getExternalStorageDirectory(), "LikeVideo/.temp");
    /** The frame-overlay PNG that ffmpeg lays over the video. */
    public static File frameFile = new File(tempFolder, "frame.png");
    public static boolean effectEnabled;
    public static String themeName;

    /** The folder of the rendered transition frames; the index does not change it (frames are numbered across pairs). */
    public static File getEffectDir(String name, int index) {
        File dir = new File(tempFolder, name);
        dir.mkdirs();
        return dir;
    }

    /** The folder of the project's rendered photos (the items' files), kept apart from the frames that get wiped. */
    public static File getOutputDir(String name, int index) {
        File dir = new File(tempFolder, "photos/" + name);
        dir.mkdirs();
        return dir;
    }

    /** Deletes the rendering's temp files, keeping the project's photos. */
    public static void clearCache() {
        File[] files = tempFolder.listFiles();
        // listFiles gives null for a missing folder, and the null test then skips the loop.
        for (int i = 0; files != null && i < files.length; i++) {
            if (!files[i].getName().equals("photos")) deleteDir(files[i].getAbsolutePath());
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty folder. The result says only
     * whether the top path was removed, and it is false when that path did not exist.
     */
    public static boolean deleteDir(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child.getAbsolutePath());
            }
        }
        return file.delete();
    }
}
