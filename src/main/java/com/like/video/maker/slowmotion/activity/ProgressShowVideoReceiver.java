/*
 * Broadcast receiver for ProgressShowActivity. It stores the video path in the activity's static
 * state and clears isRunning, then either shows a failure toast or opens VideoPlayActivity
 * followed by an interstitial ad. It does nothing when context or intent is null.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class ProgressShowVideoReceiver extends BroadcastReceiver {
   final ProgressShowActivity activity;

    ProgressShowVideoReceiver(ProgressShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            // The path is stored before the failure check, so a failure broadcast without
            // video_path leaves the stored path null.
            ProgressShowActivity.setVideoPath(intent.getStringExtra("video_path"));
            // pos falls back to 0 when the broadcast has no video_pos extra.
            int position = intent.getIntExtra("video_pos", 0);
            if (intent.getBooleanExtra("video_failed", false)) {
                ProgressShowActivity.isRunning = false;
                Toast.makeText(this.activity.getApplicationContext(), "failure", Toast.LENGTH_SHORT).show();
                return;
            }
            ProgressShowActivity.isRunning = false;
            Intent playIntent = new Intent(ProgressShowActivity.instance, VideoPlayActivity.class);
            // This reads back the static path set above, so it equals the broadcast's video_path.
            playIntent.putExtra("path", ProgressShowActivity.videoPath);
            playIntent.putExtra("pos", position);
            // The static instance serves as the context here, not the context handed to onReceive.
            ProgressShowActivity.instance.startActivity(playIntent);
            ProgressShowActivity.adHelper.showInterstitial(1);
        }
    }
}
