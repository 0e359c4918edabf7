/*
 * Forwards a tap on a selected image's remove button to the adapter's ValueCallback, passing the
 * row's current adapter position; with no callback set, the tap does nothing.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

class RemoveImageClickListener implements View.OnClickListener {

    final SelectedImagesAdapter.SelectedImageViewHolder mHolder;
    final SelectedImagesAdapter mAdapter;

    RemoveImageClickListener(SelectedImagesAdapter.SelectedImageViewHolder selectedImageViewHolder, SelectedImagesAdapter selectedAdapter) {
        mHolder = selectedImageViewHolder;
        mAdapter = selectedAdapter;
    }

    @Override
    public void onClick(View v) {
        if (mAdapter.listener != null) {
            mAdapter.listener.onValueChanged(mHolder.getAdapterPosition());
        }
    }
}
