/*
 * Reports how an audio trim ended. Success hands off to PlayEffectSuccessTask on the UI thread.
 * Cancel dismisses the prepare dialog unless the activity is finishing, then posts the failure
 * toast. Progress is ignored.
 */
package com.like.video.maker.slowmotion.activity;

import videoprocess.ProcessCallback;

class PlayEffectProcessCallback implements ProcessCallback {
    final PlayEffectVideoActivity activity;
    PlayEffectProcessCallback(PlayEffectVideoActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new PlayEffectSuccessTask(this));
    }

    @Override
    public void onProgress(float progress) {}

    @Override
    public void onCancel() {
        if (activity.trimDialog != null && !activity.isFinishing()) {
            activity.trimDialog.dismiss();
        }
        activity.runOnUiThread(new PlayEffectFailureToast(this));
    }
}
