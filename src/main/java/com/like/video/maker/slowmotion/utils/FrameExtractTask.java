/*
 * Samples video frames at evenly spaced times between a start and end position, scales each one to
 * a fixed size, and reports each frame to a PairCallback as soon as it is decoded. When sampling
 * ends, the full frame and interval lists go to the same callback. Any error during the run is
 * passed to the default uncaught exception handler rather than thrown.
 */
package com.like.video.maker.slowmotion.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.like.video.maker.slowmotion.listener.PairCallback;
import com.like.video.maker.slowmotion.utils.background.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

final class FrameExtractTask extends BackgroundExecutor.Task {

    private final long endTime;

    private final int frameCount;
    private final int width;
    private final int height;

    private final PairCallback listener;
    private final Context context;
    private final Uri uri;
    private final long startTime;

    FrameExtractTask(String id, long createdAt, String creationToken, Context context, Uri uri, int frameCount, long endTime, long startTime, int width, int height, PairCallback listener) {
        super(id, createdAt, creationToken);
        this.endTime = endTime;
        this.frameCount = frameCount;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.context = context;
        this.uri = uri;
        this.startTime = startTime;
    }

    @Override
    public void execute() {
        List<Bitmap> images = new ArrayList<>();
        List<Integer> timeList = new ArrayList<>();
        try {
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(context, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With one frame or fewer, nothing is sampled, which also avoids dividing by zero
            // below. The listener still gets two empty lists.
            if (frameCount > 1) {
                // Evenly spaced sample points between startTime and endTime (milliseconds)
                long timeAdd = (this.endTime - this.startTime) / (frameCount - 1);
                for (int i = 0; i < frameCount; i++) {
                    // Positions are in milliseconds, but getFrameAtTime takes microseconds. For
                    // example, start 0, end 9000 and count 4 give a timeAdd of 3000 and times of
                    // 0, 3000000, 6000000 and 9000000.
                    long time = (this.startTime + i * timeAdd) * 1000;
                    Bitmap source = metadataRetriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // Frames the retriever cannot return are skipped, so the lists can hold fewer
                    // than frameCount entries. If scaling throws, the unscaled frame is kept.
                    if (source != null) {
                        try {
                            source = Bitmap.createScaledBitmap(source, this.width, this.height, false);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        images.add(source);
                        // Each entry records the spacing between samples, not the frame's own
                        // time.
                        timeList.add((int) timeAdd);
                        listener.onPair(source, (int) timeAdd);
                    }
                }
            }
            listener.onPairList(images, timeList);
            metadataRetriever.release();
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }

    }

   
}
