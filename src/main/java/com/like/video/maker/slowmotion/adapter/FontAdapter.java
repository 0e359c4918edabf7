/*
 * Lists the font files in the assets folder "text" as rows that each show the same preview text in
 * that font. A border marks the font whose index equals SubtitleActivity.fontIndex. Tapping a row
 * goes through FontClickListener with the font's file name and position.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.activity.SubtitleActivity;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
  Activity activity;
  private MyApplication app;
  private List<String> fonts = new ArrayList<>();
  private LayoutInflater inflater;
  private String previewText = "";

  public FontAdapter(Activity editor) {
    activity = editor;
    app = MyApplication.getInstance();
    inflater = LayoutInflater.from(editor);
    // If listing the assets fails, the error is printed and fonts stays the empty list it started
    // as, so the adapter shows no rows.
    try {
      AssetManager assets = editor.getAssets();
      fonts = new LinkedList<>(Arrays.asList(assets.list("text")));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public String getFont(int i) {
    return fonts.get(i);
  }

  public void onBindViewHolder(FontViewHolder fontViewHolder, int i) {
    String str = getFont(i);
    // Every row shows the same text; setPreviewText only stores it, so rows change once they are
    // bound again.
    fontViewHolder.label.setText(previewText);
    // Both branches set a background, so a recycled row never keeps the previous row's selected
    // border.
    if (SubtitleActivity.fontIndex == i) {
      fontViewHolder.layout.setBackgroundResource(R.drawable.selected_border);
    } else {
      fontViewHolder.layout.setBackgroundResource(R.drawable.unselected_border);
    }
    // The typeface is built from "text/" plus the file name on each bind.
    Typeface createFromAsset = Typeface.createFromAsset(activity.getAssets(), "text/" + str);
    fontViewHolder.label.setTypeface(createFromAsset);
    fontViewHolder.label.setOnClickListener(new FontClickListener(this, str, i));
  }

  public void setPreviewText(String str) {
    previewText = str;
  }


  public int getItemCount() {
    return fonts.size();
  }

  public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new FontViewHolder(inflater.inflate(R.layout.item_subtitle_text, viewGroup, false));
  }

  public class FontViewHolder extends RecyclerView.ViewHolder {
    private TextView label;
    private FrameLayout layout;

    public FontViewHolder(View view) {
      super(view);
      label = (TextView) view.findViewById(R.id.tv_font_typeface);
      layout = (FrameLayout) view.findViewById(R.id.main_layout);
    }
  }

}
