/*
 * Opens the sticker screen from a selected-image row, starting it for a result on the adapter's
 * activity with request code 16, so that activity's onActivityResult receives the outcome.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Intent;
import android.view.View;

import com.like.video.maker.slowmotion.activity.StickerActivity;

class AddGifClickListener implements View.OnClickListener {

    final SelectedAdapter.SelectedViewHolder holder;
    final SelectedAdapter adapter;

    AddGifClickListener(SelectedAdapter.SelectedViewHolder holder, SelectedAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on the adapter's activity, so that activity receives the result
        // rather than the row view.
        Intent openNextActivity = new Intent(adapter.activity, StickerActivity.class);
        (adapter.activity).startActivityForResult(openNextActivity, 16);
    }
}
