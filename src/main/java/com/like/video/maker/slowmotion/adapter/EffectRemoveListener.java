/*
 * Forwards a tap on a row's remove icon to the adapter's EffectActionListener as onRemove, with
 * the row's current adapter position, and does nothing while no listener is set.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

class EffectRemoveListener implements View.OnClickListener {
  final EffectAdapter.EffectViewHolder holder;
  final EffectAdapter adapter;

  EffectRemoveListener(EffectAdapter.EffectViewHolder effectViewHolder, EffectAdapter effectAdapter) {
    holder = effectViewHolder;
    adapter = effectAdapter;
  }

  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onRemove(holder.getAdapterPosition());
    }
  }
}
