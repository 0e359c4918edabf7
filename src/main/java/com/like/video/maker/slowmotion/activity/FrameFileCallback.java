/*
 * Takes frames one at a time from a PairCallback source, writes each as frame_<n>.jpg at JPEG
 * quality 80 under dir, and passes the absolute path and n to a Kotlin Function2. n counts calls
 * rather than using the step argument, so files are numbered in order of arrival.
 */
package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.like.video.maker.slowmotion.listener.PairCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Saves each extracted frame as a JPEG file and hands (path, index) to a frame-strip callback.
 */
final class FrameFileCallback implements PairCallback<Bitmap, Integer> {
    private final File dir;
    private final Function2 callback;
    /**
     * Starts at 0 for each instance, so a second instance writing to the same dir overwrites the
     * earlier files.
     */
    private int index;

    FrameFileCallback(File dir, Function2 callback) {
        this.dir = dir;
        this.callback = callback;
        dir.mkdirs();
    }

    @Override
    public void onPair(Bitmap bitmap, Integer step) {
        File file = new File(dir, "frame_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // If saving fails, the callback still runs below, with the path of a missing or partly
            // written file.
            Log.e("FrameFileCallback", "frame not saved", e);
        }
        // The callback gets the current index, and the index then advances by one: the first frame
        // goes out as 0, the second as 1.
        callback.invoke(file.getAbsolutePath(), index++);
    }

    /**
     * Frames that arrive as a list are ignored.
     */
    @Override
    public void onPairList(List<Bitmap> list, List<Integer> list2) {
    }
}
