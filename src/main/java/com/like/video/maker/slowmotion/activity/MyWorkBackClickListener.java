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
        // While select-all is visible (0 = VISIBLE), back exits selection mode instead of leaving
        // the screen.
        if (this.myWorkActivity.selectAllButton.getVisibility() == 0) {
            this.myWorkActivity.exitSelectionMode();
            return;
        }
        Intent intent = new Intent(this.myWorkActivity, HomeActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity is reused.
        intent.setFlags(67108864);
        this.myWorkActivity.startActivity(intent);
        this.myWorkActivity.finish();
    }
}
