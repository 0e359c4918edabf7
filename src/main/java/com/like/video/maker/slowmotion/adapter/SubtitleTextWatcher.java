/*
 * Copies every change in a subtitle field into the MediaItem at the holder's current adapter
 * position in MyApplication.getSelectedImages(), through setDuration. The edit therefore survives
 * the row being recycled. The before and after callbacks are empty.
 */
package com.like.video.maker.slowmotion.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class SubtitleTextWatcher implements TextWatcher {
  final SubtitleAdapter.SubtitleViewHolder holder;
  final SubtitleAdapter adapter;

  SubtitleTextWatcher(SubtitleAdapter.SubtitleViewHolder subtitleViewHolder, SubtitleAdapter subtitleAdapter) {
    holder = subtitleViewHolder;
    adapter = subtitleAdapter;
  }

  public void afterTextChanged(Editable editable) {
  }

  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    adapter.app.getSelectedImages().get(holder.getAdapterPosition()).setDuration(charSequence.toString());
  }
}
