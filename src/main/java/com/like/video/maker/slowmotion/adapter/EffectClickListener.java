/*
 * Forwards a tap on an effect row to the hosting Lyrical_Edit activity with the row's current
 * adapter position, so the adapter's context must be that activity or the cast fails.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.activity.Lyrical_Edit;

class EffectClickListener implements View.OnClickListener {
    final LyricalEffectAdapter.EffectViewHolder vh;
    final LyricalEffectAdapter adapter;

    EffectClickListener(LyricalEffectAdapter.EffectViewHolder vh, LyricalEffectAdapter adapter) {
        this.vh = vh;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((Lyrical_Edit) this.adapter.context).applyEffect(vh.getAdapterPosition());
    }
}
