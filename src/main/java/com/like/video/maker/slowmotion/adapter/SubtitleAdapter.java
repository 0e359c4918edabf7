/*
 * Shows one editable subtitle per photo next to its Glide thumbnail, and lets setStyle apply a
 * shared typeface and effect to every row. The row count comes from the list passed in, but
 * thumbnails and text come from MyApplication.getSelectedImages() at the same index, so that list
 * needs at least as many entries. Subtitle text lives in each MediaItem's duration field: binding
 * reads it, and SubtitleTextWatcher writes every edit back.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.util.ArrayList;

public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {
  Activity activity;
  MyApplication app;
  RadialGradient shader;
  Typeface typeface;

  private ArrayList<MediaItem> items = new ArrayList<>();
  private LayoutInflater inflater;
  private String text = "";
  /**
   * Chooses the text effect: 1 paints with the gradient shader, 3 adds a red glow, and other
   * values use neither.
   */
  int effectMode;

  public SubtitleAdapter(Activity activity2, ArrayList<MediaItem> arrayList) {
    activity = activity2;
    app = MyApplication.getInstance();
    inflater = LayoutInflater.from(activity2);

    items = arrayList;
  }

  public void setStyle(Typeface typeface2, RadialGradient radialGradient, int i2) {
    typeface = typeface2;
    shader = radialGradient;
    effectMode = i2;
    // Every row carries the style, so all rows are rebound.
    notifyDataSetChanged();
  }

  public void onBindViewHolder(SubtitleViewHolder subtitleViewHolder, int i) {
    com.bumptech.glide.Glide.with(activity).load(app.getSelectedImages().get(i).getName()).into(subtitleViewHolder.thumbnail);
    Log.d("TAG", "onBindViewHolder: " + app.getSelectedImages().get(i).getPath());
    if (!(app.getSelectedImages() == null || app.getSelectedImages().get(i).getDuration() == null)) {

      // Non-empty text is shown with the cursor placed after its last character.
      if (!app.getSelectedImages().get(i).getDuration().equalsIgnoreCase("")) {
        subtitleViewHolder.editText.setText(app.getSelectedImages().get(i).getDuration());
        subtitleViewHolder.editText.setSelection(app.getSelectedImages().get(i).getDuration().length());
      } else {
        // Recycled EditTexts keep their old text, so the empty cases clear it explicitly.
        subtitleViewHolder.editText.setText("");
      }

    } else {
      // A subtitle not set yet is cleared the same way.
      subtitleViewHolder.editText.setText("");
    }
    // Style is applied only after setStyle supplies a typeface; until then rows keep the layout's
    // default look. Each effect is set or reset in both branches, so a recycled row drops the
    // previous mode.
    if (typeface != null) {
      subtitleViewHolder.editText.setTypeface(typeface);
      if (effectMode == 1) {
        subtitleViewHolder.editText.getPaint().setShader(shader);
      } else {
        subtitleViewHolder.editText.getPaint().setShader(null);
      }
      if (effectMode == 3) {
        // Shadow radius 20 with no offset gives a red glow around the text; radius 0 removes the
        // shadow layer.
        subtitleViewHolder.editText.setShadowLayer(20.0f, 0.0f, 0.0f, Color.RED);
      } else {
        subtitleViewHolder.editText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.RED);
      }
    }

    // The last row's keyboard action is Done; the others use Next to move on to the following
    // subtitle.
    if (i == items.size() - 1) {
      subtitleViewHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    } else {
      subtitleViewHolder.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }
  }

  public int getItemCount() {
    return items.size();
  }


  public SubtitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new SubtitleViewHolder(inflater.inflate(R.layout.item_subtitl, viewGroup, false));
  }

  public class SubtitleViewHolder extends RecyclerView.ViewHolder {
    private EditText editText;
    private ImageView thumbnail;

    public SubtitleViewHolder(View view) {
      super(view);
      thumbnail = (ImageView) view.findViewById(R.id.img_subtitle);
      editText = (EditText) view.findViewById(R.id.edt_subtitle);
      // The watcher is attached once per holder and resolves the row at edit time.
      editText.addTextChangedListener(new SubtitleTextWatcher(this, SubtitleAdapter.this));
    }
  }

}
