/*
 * Click handler for one sticker item: it keeps the position fixed at creation and passes it to the
 * adapter's activity through finishWithPosition.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final StickerAdapter adapter;
    final int position;

    ItemClickListener(StickerAdapter stickerAdapter, int itemPosition) {
        adapter = stickerAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.finishWithPosition(position);
    }
}
