// Stand-in for com.daasuu.mp4compose.composer.Mp4Composer (shaopx fork): trims and changes speed for real by
// handing an ffmpeg command line to the FFmpeg runner on a worker thread; the GL filter is not drawn.
package com.daasuu.mp4compose.composer;

import android.media.MediaMetadataRetriever;

import com.daasuu.epf.filter.GlFilter;

import java.io.File;
import java.util.Locale;

import ffmpeg.FfmpegRunner;
import videoprocess.ProcessCallback;

public class Mp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private long trimStartMs;
    private long trimEndMs = -1;
    private float timeScale = 1f;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer trim(long startMs, long endMs) {
        trimStartMs = startMs;
        trimEndMs = endMs;
        return this;
    }

    /** Playback speed of the output: 0.5 makes it last twice as long. */
    public Mp4Composer timeScale(float scale) {
        timeScale = scale;
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose).start();
        return this;
    }

    private void compose() {
        long sourceMs = trimEndMs - trimStartMs;
        // With no trim end set, the whole source duration is read from the file; an unreadable
        // file gives 0, which also makes the progress total 0.
        if (trimEndMs < 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(srcPath);
                sourceMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                sourceMs = 0;
            }
        }
        StringBuilder cmd = new StringBuilder("-y");
        if (trimEndMs >= 0) {
            cmd.append(String.format(Locale.US, " -ss %.3f -t %.3f", trimStartMs / 1000.0, sourceMs / 1000.0));
        }
        cmd.append(" -i ").append(srcPath);
        if (timeScale != 1f) {
            StringBuilder tempo = new StringBuilder();
            float left = timeScale;
            // ffmpeg's atempo accepts factors from 0.5 to 2 only, so the scale is split into a
            // chain: 0.25 becomes atempo=0.5,atempo=0.5000, and 8 becomes
            // atempo=2.0,atempo=2.0,atempo=2.0000.
            for (; left < 0.5f; left /= 0.5f) tempo.append("atempo=0.5,");
            for (; left > 2f; left /= 2f) tempo.append("atempo=2.0,");
            cmd.append(String.format(Locale.US, " -filter:v setpts=PTS/%.4f -filter:a %satempo=%.4f", timeScale, tempo, left));
        }
        cmd.append(" -c:v libx264 -preset ultrafast -pix_fmt yuv420p ").append(destPath);
        new File(destPath).getAbsoluteFile().getParentFile().mkdirs();
        // The expected output length drives progress: a 10 000 ms source at scale 0.5 gives 20 000
        // ms.
        FfmpegRunner.execute(cmd.toString(), (long) (sourceMs / timeScale), new ProcessCallback() {
            @Override
            public void onCancel() {
                listener.onFailed(new Exception("ffmpeg failed: " + cmd));
            }

            @Override
            public void onProgress(float progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onSuccess() {
                listener.onCompleted();
            }
        });
    }
}
