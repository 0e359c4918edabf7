/*
 * Waits for the frame renderer to finish, then builds an ffmpeg argument list from the rendered
 * JPEG sequence and whichever of an animated overlay, a still frame image and a music track are
 * present, runs it, and registers the output MP4 with MediaStore. The work runs on the
 * IntentService worker thread, while a ProgressUpdater posted to this service's handler advances
 * the shared progress counter alongside it. FfmpegCallback and ProgressUpdater reach into the
 * package-visible fields (app, progress, completed, handler, effectDir, outputPath): the callback
 * sets completed, and the updater then deletes the frames, broadcasts the result and stops the
 * service.
 */
package com.like.video.maker.slowmotion.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import ffmpeg.FfmpegRunner;

import com.like.video.maker.slowmotion.activity.MainActivity;
import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.EffectItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreateVideoService extends IntentService {
    /**
     * Static flag raised by FfmpegCallback.onSuccess once encoding succeeds.
     */
    public static boolean videoCreated = false;
    File effectDir;
    private String overlayDir;
    private int frameCount;
    /**
     * Percentage shown by ProgressUpdater, from 0 to 100; it counts timer ticks, not encoder
     * output.
     */
    int progress = 0;
    /**
     * Bound to the looper of the thread that constructs the service, so ProgressUpdater runs there
     * rather than on the worker thread that runs createVideo.
     */
    Handler handler = new Handler();
    Runnable progressTask;
    /**
     * Set by FfmpegCallback.onSuccess; ProgressUpdater ticks faster once it is set and, when
     * progress has reached 100, clears it and finishes the job.
     */
    boolean completed = false;
    boolean finished = false;
    private float videoDuration;

    public CreateVideoService() {
        this(CreateVideoService.class.getName());
    }

    public CreateVideoService(String name) {
        super(name);
    }

    MyApplication app;

    @Override
    protected void onHandleIntent(Intent intent) {
        app = MyApplication.getInstance();

        // The stop action ends the service without creating a video.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("stop_service")) {
            stopSelf();
            return;
        }

        createVideo();

    }

    private float totalDuration;

    private void createVideo() {

        // Example: scale 1.5 and 4 images give 1.5 * 4 - 1 = 5 seconds; runFfmpeg passes this to
        // the runner as the expected length unless a branch below replaces it.
        totalDuration = app.getScale() * app.getSelectedImages().size() - 1;

        try {
            // Started before the wait below so the progress screen moves while frames are still
            // being rendered.
            progressTask = new ProgressUpdater(this);
            handler.post(progressTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file;

        // wait until all frames have been rendered
        while (!ImageCreatorService.imagesDone) {
        }

        // Reached only after ImageCreatorService sets imagesDone, which it does at the normal end,
        // on an exception and on a cancel during an edit pause.
        file = new File(Environment.getExternalStorageDirectory(), "video.txt");
        file.delete();
        String overlayName = null;
        // The lookup relies on EffectItem equality for contains and indexOf. With no list or no
        // match, overlayName stays null and the overlay paths below contain the text "null".
        if (MainActivity.effects != null) {
            // A probe item carrying only the effect number; the matching list element supplies the
            // overlay's base name.
            EffectItem effectItem = new EffectItem();
            effectItem.setEffectNumber(String.valueOf(MyApplication.index));
            if (MainActivity.effects.contains(effectItem)) {
                effectItem = MainActivity.effects.get(MainActivity.effects.indexOf(effectItem));
                overlayName = effectItem.getExtraValue();

            }
        }

        // Example: index 2 and overlay name glow give .../LikeVideo/2/glow/, and the commands
        // below read the overlay as glow_000.png, glow_001.png and so on.
        overlayDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/" + MyApplication.index + "/" + overlayName + "/";
        effectDir = AppFileUtils.getEffectDir("Effect", 0);
        Log.d("TAG ------>", "createVideo: " + effectDir.exists() + "   " + effectDir.getAbsolutePath() + "  " + effectDir.listFiles().length);
        String[] command = null;
        String myFinalVideoFile = "";
        File[] currentFolderFiles = effectDir.listFiles();
        if (currentFolderFiles != null && currentFolderFiles.length != 0) {
            // Example: 60 rendered files at scale 1.5 give 90.
            frameCount = (int) (currentFolderFiles.length * app.getScale());
        }

        // outputPath is read later by ProgressUpdater, which broadcasts it as the finished video's
        // path.
        File outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/LikeVideo", buildOutputFileName());
        myFinalVideoFile = outputFile.getAbsolutePath();
        outputPath = myFinalVideoFile;

        // Same formula as totalDuration, but this value, used for -t, is never reassigned.
        videoDuration = app.getScale() * app.getSelectedImages().size() - 1;

        // Branches are tried in order on three conditions (music path set, frame file present,
        // effect enabled), from all three down to none, so each combination gets exactly one list.
        // Inputs are numbered in the order given: 0 is the JPEG sequence, then the overlay PNGs,
        // the frame image and the music when present, which is why the filters name [1:v] for the
        // overlay and [2] for the frame image.
        if (app.getMusicPath() != null && AppFileUtils.frameFile.exists() && AppFileUtils.effectEnabled) {

            // -r 30/scale on the image input stretches each rendered frame: scale 1.5 gives 20
            // input fps, and with output -r 30 each image lasts 1.5 output frames. The filter
            // scales the looping overlay to 1920x1920 against the frames, converts it to yuva420p
            // to keep its alpha, lays it at the top-left until the shorter stream ends, then puts
            // the frame image in the bottom-right corner.
            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-r", "10", "-loop", "1", "-i", overlayDir + overlayName + "_%03d.png",

                    "-i", AppFileUtils.frameFile.getAbsolutePath(),
                    "-i", app.getMusicPath(),
                    "-filter_complex", "[1:v][0:v]scale2ref=1920:1920[ua][b];[ua]setsar=1,format=yuva420p[u];[b][u]overlay=0:0:shortest=1[v1];[v1][2]overlay=main_w-overlay_w:main_h-overlay_h",
                    "-codec:v", "libx264", "-acodec", "aac", "-vcodec",
                    "libx264", "-strict", "experimental",
                    "-r", "30", "-t", String.valueOf(videoDuration), "-shortest", "-c:v",
                    "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    myFinalVideoFile};

        } else if (app.getMusicPath() != null && AppFileUtils.frameFile.exists()) {

            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-i", AppFileUtils.frameFile.getAbsolutePath(),
                    "-i", app.getMusicPath(),
                    "-filter_complex", "overlay=0:0",
                    "-codec:v", "libx264", "-acodec", "aac", "-vcodec",
                    "libx264", "-strict", "experimental",
                    "-r", "30", "-t", String.valueOf(videoDuration), "-shortest", "-c:v",
                    "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    myFinalVideoFile};

        } else if (AppFileUtils.effectEnabled && AppFileUtils.frameFile.exists()) {

            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-r", "10", "-loop", "1", "-i", overlayDir + overlayName + "_%03d.png",
                    "-r", "30", "-i", AppFileUtils.frameFile.getAbsolutePath(),
                    "-filter_complex", "[1:v][0:v]scale2ref=1920:1920[ua][b];[ua]setsar=1,format=yuva420p[u];[b][u]overlay=0:0:shortest=1[v1];[v1][2]overlay=main_w-overlay_w:main_h-overlay_h",
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    myFinalVideoFile};

        } else if (app.getMusicPath() != null && AppFileUtils.effectEnabled) {

            // Without a frame image the music is input 2, so the filter chain stops after the
            // first overlay and never uses [2] as a picture.
            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-r", "10", "-loop", "1", "-i", overlayDir + overlayName + "_%03d.png",

                    "-i", app.getMusicPath(),
                    "-filter_complex", "[1:v][0:v]scale2ref=1920:1920[ua][b];[ua]setsar=1,format=yuva420p[u];[b][u]overlay=0:0:shortest=1",
                    "-acodec", "aac", "-vcodec",
                    "libx264", "-strict", "experimental",
                    "-r", "30", "-t", String.valueOf(videoDuration), "-shortest", "-c:v",
                    "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    myFinalVideoFile};

        } else if (app.getMusicPath() != null) {

            // -shortest together with -t ends the file at whichever comes first, the end of the
            // shortest stream or videoDuration.
            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-i", app.getMusicPath(),
                    "-acodec", "aac", "-vcodec",
                    "libx264", "-strict", "experimental",
                    "-r", "30", "-t", String.valueOf(videoDuration), "-shortest", "-c:v",
                    "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    myFinalVideoFile};

        } else if (AppFileUtils.frameFile.exists()) {

            // Here the expected length counts transitions rather than images: scale 1.5 and 4
            // images give 1.5 * 3 = 4.5 s instead of 5.
            totalDuration = app.getScale() * (app.getSelectedImages().size() - 1);

            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-r", "30", "-i", AppFileUtils.frameFile.getAbsolutePath(),
                    "-filter_complex", "overlay=0:0", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt",
                    "yuv420p", myFinalVideoFile};

        } else if (AppFileUtils.effectEnabled) {
            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-r", "10", "-loop", "1", "-i", overlayDir + overlayName + "_%03d.png",
                    "-filter_complex", "[1:v][0:v]scale2ref=1920:1920[ua][b];[ua]setsar=1,format=yuva420p[u];[b][u]overlay=0:0:shortest=1", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt",
                    "yuv420p", myFinalVideoFile};
        } else {
            // With no overlay, frame or music, the runner and the MediaStore entry get a duration
            // of 0.
            totalDuration = 0;
            command = new String[]{
                    "-r", String.valueOf((30f / app.getScale())), "-i", effectDir.getAbsolutePath() + "/img%04d.jpg",
                    "-r", "30", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    myFinalVideoFile};
        }
        System.gc();

        // With skipEncoding set no ffmpeg run happens, yet the MediaStore entry below is still
        // written for outputPath.
        if (!MyApplication.skipEncoding) {
            runFfmpeg(command);
        }
        System.gc();
        try {
            // File.length returns 0 when the output file does not exist.
            long fileSize = new File(outputPath).length();

            ContentValues values = new ContentValues();

            values.put(MediaStore.MediaColumns.DATA, outputPath);

            values.put(MediaStore.MediaColumns.SIZE, fileSize);

            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");

            values.put(MediaStore.Video.Media.ARTIST, "Movie maker");

            // MediaStore durations are in milliseconds: 4.5 s is stored as 4500.
            values.put(MediaStore.Video.Media.DURATION, totalDuration * 1000);

            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // notify the media scanner

        try {
            // The scan broadcast asks the media scanner to index the new file so gallery apps can
            // list it.
            Intent mediaScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outputPath)));
            sendBroadcast(mediaScan);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    String outputPath;
    String timeRegex = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";

    /**
     * Arguments go to the runner as a list, so a path may contain spaces. The duration goes in as
     * milliseconds, e.g. 9 s becomes 9000.
     */
    private void runFfmpeg(String[] command) {

        float duration = totalDuration * 1000.0F;
        FfmpegRunner.execute(command, (long) duration, new FfmpegCallback(this));
    }


    private String buildOutputFileName() {
        // The English locale keeps the month part an English abbreviation whatever the device
        // locale; the name resolves to the second, so two runs in the same second give the same
        // name.
        String timeSuffix = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH)
                .format(new Date());
        return "video_" + timeSuffix + ".mp4";
    }


    /**
     * Deletes depth first because File.delete removes a directory only when it is empty;
     * ProgressUpdater calls this on effectDir once the video is done.
     */
    public void deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        }

        fileOrDirectory.delete();

    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    int counter = 0;

}
