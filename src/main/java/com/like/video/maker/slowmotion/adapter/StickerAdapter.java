/*
 * Loads every file in the assets folder "sticker" into a Drawable once, at construction, and shows
 * them as tappable thumbnails with a checkbox. A row is checked only when its Drawable is the very
 * object StickerActivity.getStickerDrawable() returns, compared with ==. The activity must hold
 * one of these instances for a mark to show.
 */
package com.like.video.maker.slowmotion.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.activity.StickerActivity;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.io.IOException;
import java.io.InputStream;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
  StickerActivity activity;
  private MyApplication app;
  private LayoutInflater inflater;
  private Drawable[] stickers = new Drawable[0];
  int selectedIndex = 0;


  public StickerAdapter(StickerActivity activity2) {
    activity = activity2;
    app = MyApplication.getInstance();
    inflater = LayoutInflater.from(activity2);
    try {
      // The array is sized from the listing before any file is read.
      String[] fileList = activity2.getAssets().list("sticker");
      stickers = new Drawable[fileList.length];
      for (int i = 0; i < fileList.length; i++) {
        try (InputStream in = activity2.getAssets().open("sticker/" + fileList[i])) {
          stickers[i] = Drawable.createFromStream(in, null);
        }
      }
    } catch (IOException | OutOfMemoryError unused) {
    }
  }

  public Drawable getSticker(int i) {
    return stickers[i];
  }

  public void onBindViewHolder(StickerViewHolder stickerViewHolder, int i) {
    Drawable sticker = getSticker(i);
    stickerViewHolder.thumb.setImageDrawable(stickers[i]);
    stickerViewHolder.checkBox.setChecked(sticker == activity.getStickerDrawable());
    // Each bind attaches a new listener holding this row's index.
    stickerViewHolder.thumb.setOnClickListener(new ItemClickListener(this, i));
  }

  public int getItemCount() {
    return stickers.length;
  }

  public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new StickerViewHolder(inflater.inflate(R.layout.sticker_frame, viewGroup, false));
  }

  public class StickerViewHolder extends RecyclerView.ViewHolder {
    private CheckBox checkBox;
    private ImageView thumb;

    public StickerViewHolder(View view) {
      super(view);
      checkBox = (CheckBox) view.findViewById(R.id.cbSelect1);
      thumb = (ImageView) view.findViewById(R.id.ivThumb1);
    }
  }
}
