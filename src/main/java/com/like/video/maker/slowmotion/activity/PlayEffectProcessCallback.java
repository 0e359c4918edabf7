package com.like.video.maker.slowmotion.activity;

import a.c_2;

class PlayEffectProcessCallback implements c_2 {
    final PlayEffectVideoActivity activity;
    PlayEffectProcessCallback(PlayEffectVideoActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new PlayEffectSuccessTask(this));
    }

    @Override
    public void a(float progress) {}

    @Override
    public void a() {
        // Dismisses on the calling thread, while the toast is posted to the UI thread.
        if (activity.trimDialog != null && !activity.isFinishing()) {
            activity.trimDialog.dismiss();
        }
        activity.runOnUiThread(new PlayEffectFailureToast(this));
    }
}
