/*
 * On a frame tap, reports the current adapter position to the OnPositionSelectedListener. It then
 * stores that position as selected and rebinds every row so the old highlight clears. Without a
 * listener, nothing changes.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

class SliderClickListener implements View.OnClickListener {
  final SliderAdapter.SliderViewHolder holder;
  final SliderAdapter adapter;

  SliderClickListener(SliderAdapter.SliderViewHolder sliderViewHolder, SliderAdapter sliderAdapter) {
    holder = sliderViewHolder;
    adapter = sliderAdapter;
  }

  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onPositionSelected(holder.getAdapterPosition());
      adapter.selected = holder.getAdapterPosition();
      adapter.notifyDataSetChanged();
    }
  }
}
