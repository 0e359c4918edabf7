/*
 * Shows a grid of filter frames, each loaded with Glide from a resource id in frameIds over a
 * shared placeholder bitmap, and highlights the row at the static selectedPosition. Taps go
 * through FilterItemClickListener to the ValueCallback given to setListener. The adapter itself
 * never changes selectedPosition, so the caller must update it and rebind for the highlight to
 * move.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.listener.ValueCallback;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    Integer[] frameIds;
    Context context;
    /**
     * Static, so every FilterAdapter instance shares one highlighted position; it starts at 0, so
     * the first item is highlighted until something changes it.
     */
    public static int selectedPosition;
    ValueCallback listener;
    /**
     * thumbSize sets the side length of both image views at bind time.
     */
    int gridSize, thumbSize;
    Bitmap placeholder;

    public FilterAdapter(Activity context, Integer[] frameIds, int gridSize, int thumbSize, Bitmap placeholder) {
        this.context = context;
        this.frameIds = frameIds;
        this.gridSize = gridSize;
        this.thumbSize = thumbSize;
        this.placeholder = placeholder;
    }


    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_single_view, parent, false);
        FilterViewHolder viewHolder = new FilterViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        // The placeholder shows in the thumbnail view while Glide loads the frame into the other
        // view.
        holder.thumbnailView.setImageBitmap(placeholder);
        // Both views become squares of 20% of thumbSize, truncated to int; for a thumbSize of 540
        // that is 108 px.
        holder.glitchView.getLayoutParams().height = (int) (thumbSize * 0.2);
        holder.glitchView.getLayoutParams().width = (int) (thumbSize * 0.2);
        holder.thumbnailView.getLayoutParams().height = (int) (thumbSize * 0.2);
        holder.thumbnailView.getLayoutParams().width = (int) (thumbSize * 0.2);

        Glide.with(context).load(frameIds[position]).into(holder.glitchView);
        // A background of 0 is a fully transparent color, which clears a highlight left on a
        // recycled view.
        holder.thumbnailView.setBackgroundColor(selectedPosition == position ? context.getResources().getColor(R.color.colorAccent) : 0);
    }


    public void setListener(ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // frameIds must not be null; its length is the item count.
        return frameIds.length;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView glitchView, thumbnailView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            glitchView = itemView.findViewById(R.id.glitch);
            thumbnailView = itemView.findViewById(R.id.thumbnail_view);
            thumbnailView.setVisibility(View.VISIBLE);
            // The click listener is attached once per holder, not on each bind; it reads the
            // position only when tapped.
            thumbnailView.setOnClickListener(new FilterItemClickListener(this, FilterAdapter.this));

        }
    }
}
