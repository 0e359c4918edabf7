package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.view.View;

class MyWorkBackClickListener implements View.OnClickListener {
    final MyWorkActivity myWorkActivity;
    MyWorkBackClickListener(MyWorkActivity activity) {
        this.myWorkActivity = activity;
    }
    @Override
    public void onClick(View v) {
        // While select-all is visible, back exits selection mode instead of leaving
        // the screen.
        if (this.myWorkActivity.selectAllButton.getVisibility() == View.VISIBLE) {
            this.myWorkActivity.exitSelectionMode();
            return;
        }
        Intent intent = new Intent(this.myWorkActivity, HomeActivity.class);
        // CLEAR_TOP, so an existing HomeActivity is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.myWorkActivity.startActivity(intent);
        this.myWorkActivity.finish();
    }
}
