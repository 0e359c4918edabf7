/*
 * Shows the photos from MyApplication.getSelectedImages() as a strip, each with a Glide thumbnail,
 * a transition icon leading to the next photo and its start time. The list stays empty until
 * reload() pulls in the selection, and setTimeStep rebinds every row so the times follow the new
 * step. Row, add and remove taps go through EffectSelectListener, EffectAddListener and
 * EffectRemoveListener to the EffectActionListener with the row's adapter position. The transition
 * icon starts ChangeImageEffectActivity itself.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.activity.ChangeImageEffectActivity;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

import java.util.ArrayList;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
  MyApplication app;
  /**
   * Seconds each photo lasts; it is multiplied by the position to give a row's start time.
   */
  int timeStep;
  EffectActionListener listener;
  List<MediaItem> items = new ArrayList<>();
  List<MediaItem> extras = new ArrayList<>();
  /**
   * Set by EffectSelectListener on a row tap, together with selected, which holds the tapped
   * position.
   */
  boolean changed = false;
  int selected = 0;

  private Context context;

  /**
   * The context must be an Activity, because the transition icon's click handler casts it to start
   * ChangeImageEffectActivity for a result.
   */
  public EffectAdapter(Context context2) {
    context = context2;
    app = MyApplication.getInstance();
  }

  /**
   * extras is rebuilt each time as a fresh list holding the current MyApplication.pickedItems;
   * items is taken directly from getSelectedImages().
   */
  public void reload() {
    extras = new ArrayList<>();
    items = app.getSelectedImages();
    extras.addAll(MyApplication.pickedItems);
    notifyDataSetChanged();
  }

  public void setTimeStep(int i2) {
    // Every row shows a time derived from the step, so all rows are rebound rather than one.
    timeStep = i2;
    notifyDataSetChanged();
  }

  public void onBindViewHolder(EffectViewHolder effectViewHolder, int i) {
    MediaItem mediaItem = items.get(i);
    // The item's name is the model Glide loads, and centerCrop fills the rounded thumbnail.
    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(mediaItem.getName());
    requestBuilder.apply(new RequestOptions().centerCrop());
    requestBuilder.into(effectViewHolder.image);
    // The last photo has nothing after it, so it gets no transition icon. Other rows must set
    // VISIBLE again because a recycled view may come from a hidden last row.
    if (i == items.size() - 1) {
      effectViewHolder.effect.setVisibility(View.GONE);
    } else {
      effectViewHolder.effect.setVisibility(View.VISIBLE);
    }
    List<Integer> transitionTypes = MyApplication.selectedPositions;
    // When selectedPositions is not empty it is indexed by every position, including the last, so
    // it needs at least one entry per item.
    if (!(transitionTypes == null || transitionTypes.size() == 0)) {
      effectViewHolder.effect.setImageResource(TransitionHelper.getTransitionDrawable(MyApplication.selectedPositions.get(i)));
    }
    // Start time is position times timeStep in seconds as mm:ss, e.g. i = 3 and timeStep = 5 give
    // "00:15", and i = 13 give "01:05".
    effectViewHolder.duration.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(i * timeStep / 60), Integer.valueOf(i * timeStep % 60)}));
  }

  /**
   * Without a listener the row, add and remove taps do nothing.
   */
  public void setListener(EffectActionListener effectActionListener) {
    listener = effectActionListener;
  }

  public int getItemCount() {
    return items.size();
  }

  public EffectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new EffectViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_effect_with_images, viewGroup, false));
  }

  /**
   * Positions come from getAdapterPosition, so a tap on a row whose removal is still pending can
   * report RecyclerView.NO_POSITION (-1).
   */
  public interface EffectActionListener {
    void onAdd(int i);

    void onRemove(int i);

    void onSelect(int i);
  }

  public class EffectViewHolder extends RecyclerView.ViewHolder {
    ImageView addEffect;
    ImageView addImage;
    TextView duration;
    ShapeableImageView image;
    ImageView effect;
    LinearLayout root;
    ImageView removeImage;

    public EffectViewHolder(View view) {
      super(view);
      image = (ShapeableImageView) view.findViewById(R.id.image);
      effect = (ImageView) view.findViewById(R.id.effect);
      duration = (TextView) view.findViewById(R.id.duration);
      root = (LinearLayout) view.findViewById(R.id.rootLayout);
      addImage = (ImageView) view.findViewById(R.id.addImage);
      addEffect = (ImageView) view.findViewById(R.id.addEffect);
      removeImage = (ImageView) view.findViewById(R.id.removeImage);
      // One radius from the _4sdp dimension is applied to all four corners; corner family 0 is the
      // rounded family.
      float dimension = context.getResources().getDimension(R.dimen._4sdp);
      ShapeableImageView shapeableImageView = image;
      ShapeAppearanceModel.Builder shapeBuilder = shapeableImageView.getShapeAppearanceModel().toBuilder();
      shapeBuilder.setTopRightCorner(0, dimension);
      shapeBuilder.setTopLeftCorner(0, dimension);
      shapeBuilder.setBottomLeftCorner(0, dimension);
      shapeBuilder.setBottomRightCorner(0, dimension);
      shapeableImageView.setShapeAppearanceModel(shapeBuilder.build());
      // Listeners are created once per holder and read the position at click time, so a recycled
      // holder reports its current row.
      root.setOnClickListener(new EffectSelectListener(this, EffectAdapter.this));
      addImage.setOnClickListener(new EffectAddListener(this, EffectAdapter.this));
      removeImage.setOnClickListener(new EffectRemoveListener(this, EffectAdapter.this));
      // The transition icon (hidden on the last photo) opens the transition screen for this
      // photo and the next; the preview refreshes on its result.
      effect.setOnClickListener(v -> ((Activity) context).startActivityForResult(new Intent(context, ChangeImageEffectActivity.class)
              .putExtra(AppConstants.selectImagePosition, getAdapterPosition()), AppConstants.sizeLarge));
    }
  }
}
