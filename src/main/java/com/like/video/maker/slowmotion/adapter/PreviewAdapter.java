/*
 * Shows a list of MediaItem images, loaded by name with Glide and center-cropped, and highlights
 * the row at selectedPosition with the accent color. A tap on an image calls the
 * PreviewClickListener given to the constructor, then moves the highlight to that row and rebinds
 * every row. The list starts empty and is replaced whole through setItems.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MediaItem;

import java.util.ArrayList;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {

    private ArrayList<MediaItem> items;
    private PreviewClickListener listener;
    private Context context;
    /**
     * Starts at 0, so the first item is highlighted before any tap, and it is not reset when
     * setItems swaps the list.
     */
    private int selectedPosition = 0;

    public PreviewAdapter(Context context, PreviewClickListener listener) {
        items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, so later changes to it show only after another notify call; a
     * null list would make getItemCount throw.
     */
    public void setItems(ArrayList<MediaItem> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_images, parent, false);
        return new PreviewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        MediaItem currentItem = items.get(position);
        // Transparent clears the highlight on a recycled row that was selected before.
        holder.rootView.setBackgroundColor(selectedPosition == position ? ContextCompat.getColor(context, R.color.colorAccent) : Color.TRANSPARENT);
        RequestBuilder<Drawable> bb = Glide.with(context).load(currentItem.getName());
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result.
        bb.apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL));
        bb.into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        FrameLayout rootView ;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imagePreview);
            rootView = itemView.findViewById(R.id.rootView);
            // With no listener, the tap changes nothing, including the highlight.
            imageView.setOnClickListener(view -> {
                if (listener != null) {
                    // The callback runs before the highlight moves, so during it selectedPosition
                    // still holds the previous row.
                    listener.onPreviewClick(getAdapterPosition());
                    selectedPosition = getAdapterPosition();
                    // Rebinding every row clears the old highlight and draws the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface PreviewClickListener {
        void onPreviewClick(int position);
    }
}
