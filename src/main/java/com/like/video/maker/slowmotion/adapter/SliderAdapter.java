/*
 * Shows a strip of video frame bitmaps, each labelled with a time, with the selected one
 * highlighted in the accent colour. Frames arrive one by one through addBitmap or addFrameAt, or
 * replace an earlier frame through replaceBitmap, so the list only grows or changes in place.
 * setDuration sets the total shown under the last frame. A tap through SliderClickListener reports
 * the position and moves the highlight.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {
  private Context context;
  /**
   * Total length used only for the last frame's label. Setting it does not rebind, so the new
   * value shows once that row is bound again.
   */
  long duration;
  /**
   * Index of the highlighted frame; starts at the first frame.
   */
  int selected = 0;
  private List<Bitmap> bitmaps = new ArrayList<>();
  OnPositionSelectedListener listener;

  public void setDuration(long j) {
    duration = j;
  }

  public SliderAdapter(Context context2) {
    context = context2;
  }

  public void addBitmap(Bitmap bitmap) {
    bitmaps.add(bitmap);
    // A full rebind, so the row that was last, labelled with the total duration, gets an ordinary
    // time once a new frame follows it.
    notifyDataSetChanged();
  }

  public void replaceBitmap(Bitmap bitmap, int i) {
    // An index past the end is ignored.
    if (i < bitmaps.size()) {
      bitmaps.set(i, bitmap);
      notifyItemChanged(i);
    }
  }

  /**
   * Puts the frame at index i: replaces a frame already there (a reload), appends otherwise.
   */
  public void addFrameAt(Bitmap bitmap, int i) {
    if (i < bitmaps.size()) {
      replaceBitmap(bitmap, i);
    } else {
      bitmaps.add(bitmap);
      notifyItemInserted(bitmaps.size() - 1);
    }
  }

  public interface OnPositionSelectedListener {
    void onPositionSelected(int i);
  }

  public void setListener(OnPositionSelectedListener onPositionSelectedListener) {
    listener = onPositionSelectedListener;
  }

  public void onBindViewHolder(SliderViewHolder sliderViewHolder, int i) {
    Bitmap bitmap = bitmaps.get(i);
    sliderViewHolder.image.setImageBitmap(bitmap);


    // The last frame shows the total duration minus 2000, formatted by MyWorkAdapter.
    if (i == bitmaps.size() - 1) {
      sliderViewHolder.duration.setText(MyWorkAdapter.formatDuration((int) (duration - 2000L)));
    } else {
      // Frames are labelled two seconds apart in mm:ss: i = 31 is 62 seconds, shown as "01:02".
      sliderViewHolder.duration.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((i * 2) / 60), Integer.valueOf((i * 2) % 60)}));
    }
    // The background is cleared first, so a recycled row drops an old highlight before the
    // selected row is painted.
    sliderViewHolder.root.setBackgroundColor(0);
    if (selected == i) {
      sliderViewHolder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.accentcolor));
    }
  }

  public int getItemCount() {
    return bitmaps.size();
  }

  public SliderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new SliderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_video_slider, viewGroup, false));
  }

  public class SliderViewHolder extends RecyclerView.ViewHolder {
    ShapeableImageView image;
    ImageView effect;
    TextView duration;
    LinearLayout root;

    public SliderViewHolder(View view) {
      super(view);
      image = (ShapeableImageView) view.findViewById(R.id.image);
      root = (LinearLayout) view.findViewById(R.id.rootLayout);
      effect = (ImageView) view.findViewById(R.id.effect);
      duration = (TextView) view.findViewById(R.id.duration);
      // One radius from the _4sdp dimension goes on all four corners, using the rounded corner
      // family 0.
      float dimension = context.getResources().getDimension(R.dimen._4sdp);
      ShapeableImageView shapeableImageView = image;
      ShapeAppearanceModel.Builder shapeBuilder = shapeableImageView.getShapeAppearanceModel().toBuilder();
      shapeBuilder.setTopRightCorner(0, dimension);
      shapeBuilder.setTopLeftCorner(0, dimension);
      shapeBuilder.setBottomLeftCorner(0, dimension);
      shapeBuilder.setBottomRightCorner(0, dimension);
      shapeableImageView.setShapeAppearanceModel(shapeBuilder.build());

      // One listener per holder, which reads the position at tap time.
      root.setOnClickListener(new SliderClickListener(this, SliderAdapter.this));
    }
  }

}
