/*
 * Shows the selected images as center-cropped previews, which Glide loads from each MediaItem's
 * name, each with a remove button. The adapter removes nothing itself: a tap only reports the row
 * position to the ValueCallback, and the shown list changes only when setImages is called.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.listener.ValueCallback;
import com.like.video.maker.slowmotion.utils.MediaItem;

import java.util.ArrayList;

public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.SelectedImageViewHolder> {

    private Context context;
    /**
     * Starts empty, so nothing shows until setImages is called.
     */
    private ArrayList<MediaItem> images = new ArrayList();
    /**
     * May be null; the remove click checks for that before calling it.
     */
    ValueCallback listener;

    public SelectedImagesAdapter(Context context, ValueCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SelectedImageViewHolder holder, int position) {
        MediaItem item = images.get(position);
        // The MediaItem's name is the source Glide loads the preview from.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(item.getName());
        requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().centerCrop());
        requestBuilder.into(holder.preview);
    }

    public void setImages(ArrayList<MediaItem> images) {
        // Keeps the caller's list itself, so later changes the caller makes to it show only after
        // a notify call.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_selected_images, parent, false);
        return new SelectedImageViewHolder(itemView);
    }

    /**
     * Finds the preview and remove views once; the click listener set here reads the row's
     * position only when tapped.
     */
    public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        ImageView removeButton;
        ImageView preview;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            preview = (ImageView) itemView.findViewById(R.id.imagePreview);
            removeButton = (ImageView) itemView.findViewById(R.id.cancelImage);

            removeButton.setOnClickListener(new RemoveImageClickListener(this, SelectedImagesAdapter.this));
        }
    }
}
