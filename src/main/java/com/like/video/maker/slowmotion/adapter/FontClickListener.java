/*
 * Applies the tapped font file name to the hosting activity. A PlayEffectVideoActivity gets it
 * through setStickerFont; any other host is cast to SubtitleActivity and gets the name and row
 * position through applyFont. The adapter must therefore live in one of these two activities.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.view.View;

import com.like.video.maker.slowmotion.activity.PlayEffectVideoActivity;
import com.like.video.maker.slowmotion.activity.SubtitleActivity;

class FontClickListener implements View.OnClickListener {
  final FontAdapter adapter;
  final String text;
  final int position;

  FontClickListener(FontAdapter fontAdapter, String str, int i) {
    adapter = fontAdapter;
    text = str;
    position = i;
  }

  public void onClick(View view) {
    Activity activity = adapter.activity;
    if (activity instanceof PlayEffectVideoActivity) {
    	((PlayEffectVideoActivity) activity).setStickerFont(text);
    } else {
    	((SubtitleActivity) activity).applyFont(text, position);
    }
  }
}
