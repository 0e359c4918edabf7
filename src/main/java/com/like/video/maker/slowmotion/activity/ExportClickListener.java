/*
 * Trims the selected range of the chosen music to a fixed output file when clicked. It first stops
 * the playback timers, shows a prepare dialog stored as the activity's trimDialog, and pauses the
 * range preview. It then copies the source audio into a temp folder and passes an FFmpeg-style
 * argument list to the activity's runTrimCommand. PlayEffectProcessCallback dismisses that dialog
 * on success or cancel, and any exception thrown here goes through its onCancel straight away.
 */
package com.like.video.maker.slowmotion.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.like.video.maker.slowmotion.R;

import java.io.File;

class ExportClickListener implements View.OnClickListener {
    final PlayEffectVideoActivity activity;
    final MediaPlayer player;
    final String path;
    final Uri uri;
    ExportClickListener(PlayEffectVideoActivity activity, MediaPlayer player, String path, Uri uri) {
        this.activity = activity;
        this.player = player;
        this.path = path;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        try {
            // Rewinds the effect index and stops the scroll timer, so the effect preview does not
            // keep advancing while the trim runs.
            activity.currentEffectIndex = 0;
            activity.playTimer.cancel();
            // previewTimer exists only once a transition was picked.
            if (activity.previewTimer != null) activity.previewTimer.cancel();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            builder.setView(inflater.inflate(R.layout.dialog_prepare, null));
            activity.trimDialog = builder.create();
            activity.trimDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(activity.trimDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            activity.trimDialog.show();
            activity.trimDialog.getWindow().setLayout(400, 500);

            if (player.isPlaying()) {
                player.pause();
                activity.rangePlayButton.setImageResource(R.drawable.play);
            }

            // Seek bar values are milliseconds and integer division truncates them. For example, a
            // range of 12,750 to 30,400 ms gives a start of 12 and a duration of 30 - 12 = 18
            // seconds.
            String startSecond = String.valueOf(((Long) activity.rangeSeekBar.getSelectedMinValue()).longValue() / 1000L);
            String durationSecond = String.valueOf(
                    (((Long) activity.rangeSeekBar.getSelectedMaxValue()).longValue() / 1000L) -
                            (((Long) activity.rangeSeekBar.getSelectedMinValue()).longValue() / 1000L));
            // Keeps the last path segment, so /a/b/My Song.mp3 gives My Song.mp3. With no slash,
            // lastIndexOf returns -1 and the whole path is kept.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            fileName.substring(0, fileName.lastIndexOf("."));

            // The output path is fixed, so each trim replaces the previous result; the -y flag in
            // the command lets it overwrite without asking.
            activity.trimmedMusicPath = Environment.getExternalStorageDirectory() + "/LikeVideo/test.mp3";

            String musicFolder = Environment.getExternalStorageDirectory() + "/LikeVideo";
            // Temp copies live in a LikeVideo subfolder named by the temp_music_folder string
            // resource. mkdirs just returns false when the folder already exists.
            File tempDir = new File(musicFolder + File.separator + activity.getString(R.string.temp_music_folder));
            tempDir.mkdirs();

            // Whitespace is stripped from the name, so My Song.mp3 becomes MySong.mp3. Any earlier
            // copy with that name is deleted before the new copy is made.
            File tempFile = new File(tempDir, fileName.replaceAll("\\s", ""));
            if (tempFile.exists()) {
                tempFile.delete();
            }
            String tempFilePath = tempFile.getAbsolutePath();

            File sourceFile = new File(uri.toString());
            File destFile = new File(tempFilePath);
            activity.copyAudioFile(sourceFile, destFile);

            // -ss seeks to startSecond and -t limits the output to durationSecond. The command
            // reads the temp copy and writes to trimmedMusicPath.
            String[] cmdArray = new String[]{"-y", "-ss", startSecond, "-t", durationSecond, "-i", tempFilePath, activity.trimmedMusicPath};

            activity.runTrimCommand(cmdArray);

        } catch (Exception exception) {
            exception.printStackTrace();
            // Ends as a failed trim does: the prepare dialog closes and "failure" is shown.
            new PlayEffectProcessCallback(activity).onCancel();
        }
    }
}
