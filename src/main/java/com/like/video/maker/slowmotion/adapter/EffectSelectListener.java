/*
 * On a row tap, tells the adapter's listener through onSelect, then records the position in
 * selected, sets changed and rebinds every row. With no listener set, the tap changes nothing.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

class EffectSelectListener implements View.OnClickListener {
  final EffectAdapter.EffectViewHolder holder;
  final EffectAdapter adapter;

  EffectSelectListener(EffectAdapter.EffectViewHolder effectViewHolder, EffectAdapter effectAdapter) {
    holder = effectViewHolder;
    adapter = effectAdapter;
  }

  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onSelect(holder.getAdapterPosition());
      adapter.selected = holder.getAdapterPosition();
      adapter.changed = true;
      adapter.notifyDataSetChanged();
    }
  }
}
