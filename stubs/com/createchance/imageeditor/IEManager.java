// Stand-in for the CreateChance ImageEditor engine (com.createchance.imageeditor): only the members the app calls.
// It keeps the clip list (image, duration), draws nothing, and its save writes the MP4 from the clips, in order,
// each for its duration, with the music when one is given, by handing one command line to the FFmpeg runner.
package com.createchance.imageeditor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.createchance.imageeditor.transitions.AbstractTransition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ffmpeg.FfmpegRunner;
import videoprocess.ProcessCallback;

public class IEManager {
    private static final IEManager instance = new IEManager();
    private Context context;
    private final List<String> clipPaths = new ArrayList<>();
    private final List<Long> clipDurations = new ArrayList<>();
    private final Map<Integer, AbstractTransition> transitions = new HashMap<>();
    private IEPreviewView previewView;
    private long position;

    public static IEManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startEngine() {
    }

    public void stopEngine() {
        clearClips();
    }

    public void attachPreview(IEPreviewView view) {
        previewView = view;
    }

    public void detachPreview(IEPreviewView view) {
        if (previewView == view) previewView = null;
    }

    /** Fork-only (e()): empties the clip list before the clips are added again. */
    public synchronized void clearClips() {
        clipPaths.clear();
        clipDurations.clear();
        transitions.clear();
    }

    /** Fork-only (h()): ends a clip update; there is nothing to redraw. */
    public void applyClips() {
    }

    public synchronized boolean addClip(String imagePath, long duration) {
        clipPaths.add(imagePath);
        clipDurations.add(duration);
        return true;
    }

    public synchronized boolean setClipDuration(int clipIndex, long duration) {
        if (clipIndex < 0 || clipIndex >= clipDurations.size()) return false;
        clipDurations.set(clipIndex, duration);
        return true;
    }

    public synchronized boolean setTransition(int clipIndex, AbstractTransition transition, long duration, boolean render) {
        transitions.put(clipIndex, transition);
        return true;
    }

    public boolean seek(long position) {
        this.position = position;
        return true;
    }

    public synchronized long getTotalDuration() {
        long total = 0;
        for (long d : clipDurations) total += d;
        return total;
    }

    public synchronized boolean saveAsVideo(int width, int height, int orientation, final File target, File bgmFile,
                                            long bgmStartTimeMs, final SaveListener listener) {
        if (clipPaths.isEmpty()) return false;
        // Rounds each side down to an even number, e.g. 721 to 720, because yuv420p output needs
        // even sizes; transitions set on the clips are never read here, while the engine renders
        // them.
        int w = width & ~1, h = height & ~1;
        StringBuilder cmd = new StringBuilder("-y");
        StringBuilder graph = new StringBuilder();
        int n = clipPaths.size();
        for (int i = 0; i < n; i++) {
            cmd.append(" -loop 1 -t ").append(seconds(clipDurations.get(i))).append(" -i ").append(withoutSpaces(clipPaths.get(i), i));
            graph.append("[").append(i).append(":v]scale=").append(w).append(':').append(h)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(':').append(h)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[v").append(i).append("];");
        }
        for (int i = 0; i < n; i++) graph.append("[v").append(i).append("]");
        graph.append("concat=n=").append(n).append(":v=1:a=0[v]");
        if (bgmFile != null) {
            // The music repeats without end from bgmStartTimeMs, and the final -t stops the output
            // at the summed clip durations (2000 + 3000 ms give 5.000).
            cmd.append(" -stream_loop -1 -ss ").append(seconds(bgmStartTimeMs)).append(" -i ").append(bgmFile.getAbsolutePath());
        }
        cmd.append(" -filter_complex ").append(graph).append(" -map [v]");
        // The music is the input after the n clips, so its index is n.
        if (bgmFile != null) cmd.append(" -map ").append(n).append(":a -c:a aac");
        final long total = getTotalDuration();
        cmd.append(" -c:v libx264 -preset ultrafast -pix_fmt yuv420p -t ").append(seconds(total)).append(' ').append(target.getAbsolutePath());
        final String command = cmd.toString();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = target.getParentFile();
            if (dir != null) dir.mkdirs();
            FfmpegRunner.execute(command, total, new ProcessCallback() {
                public void onCancel() {
                    // A canceled run is reported as a failed save, and every listener call is
                    // posted to the main looper.
                    main.post(listener::onSaveFailed);
                }

                public void onProgress(float progress) {
                    main.post(() -> listener.onSaveProgress(progress));
                }

                public void onSuccess() {
                    main.post(() -> listener.onSaved(target));
                }
            });
        }, "IESaveThread").start();
        return true;
    }

    /**
     * The runner splits its command on spaces, so a clip whose path has one is read from a copy
     * in the cache folder.
     */
    private String withoutSpaces(String path, int index) {
        if (!path.contains(" ")) return path;
        File copy = new File(context.getCacheDir(), "ie_clip" + index + "_" + new File(path).getName().replace(' ', '_'));
        try {
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return path;
        }
        return copy.getPath();
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }
}
