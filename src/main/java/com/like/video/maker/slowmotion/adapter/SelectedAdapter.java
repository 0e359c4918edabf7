/*
 * Lists MyApplication's selected images for editing, with remove, move-up, move-down, edit and
 * add-sticker buttons on each row, each wired to its own click listener class. The list is read
 * through app on every call, so other code that changes it must notify this adapter for the rows
 * to match. The edit button reaches the ValueCallback set with setListener, and the sticker button
 * starts an activity for result on the adapter's activity. Moves and removals change the shared
 * list directly and then rebind.
 */
package com.like.video.maker.slowmotion.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.listener.ValueCallback;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.util.Collections;

public class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.SelectedViewHolder> {

    /**
     * A view type equal to 1 makes a newly created row start invisible.
     */
    final int hiddenViewType = 1;
    final int normalViewType = 0;
    Activity activity;
    ValueCallback listener;
    MyApplication app;

    private LayoutInflater inflater;
    private com.bumptech.glide.RequestManager glideRequests;

    /**
     * Reads straight from the application's list with no range check.
     */
    public MediaItem getItem(int position) {
        return app.getSelectedImages().get(position);
    }

    public SelectedAdapter(Activity a) {
        app = MyApplication.getInstance();
        activity = a;
        inflater = LayoutInflater.from(a);
        glideRequests = com.bumptech.glide.Glide.with(a);
    }

    /**
     * Synchronized on the adapter, so two swapItems calls never interleave; the swap matches the
     * reported move when the positions are adjacent, for example 2 and 3.
     */
    public synchronized void swapItems(int fromPosition, int toPosition) {
        Collections.swap(app.getSelectedImages(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(final SelectedViewHolder holder, int position) {
        // Visibility is reset on every bind, undoing the INVISIBLE state a holder may have been
        // created with.
        holder.itemView.setVisibility(View.VISIBLE);

        getItem(position);
        Log.d("TAG", "onBindViewHolder: " + app.getSelectedImages().get(position).getLabel() + "----\n" + app.getSelectedImages().get(position).getName());
        // An empty label falls back to the name
        glideRequests.load(app.getSelectedImages().get(position).getLabel().equalsIgnoreCase("") ? app.getSelectedImages().get(position).getName() : app.getSelectedImages().get(position).getLabel()).into(holder.thumbnail);

        // With 2 or fewer items the remove button is hidden; RemoveClickListener separately
        // requires more than 3 before it deletes.
        int totalFrames = getItemCount();
        if (totalFrames <= 2) {
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind captures this bind's position, which the full rebinds after
        // moves and removals keep current.
        holder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
    }

    public void setListener(ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the application's list and never cached here.
        return app.getSelectedImages().size();
    }

    @Override
    public SelectedAdapter.SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.grid_selected_item, parent, false);
        SelectedViewHolder selectedViewHolder = new SelectedViewHolder(view);
        // getItemViewType is called with the view type value as its argument; a result of
        // hiddenViewType makes the row start invisible.
        if (getItemViewType(viewType) == hiddenViewType) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return selectedViewHolder;
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides RecyclerView.ViewHolder's own itemView field, holding the same view, which the
         * constructor sets.
         */
        View itemView;
        ImageView addGifButton;
        private ImageView thumbnail, removeButton, moveUpButton, moveDownButton, editButton;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            thumbnail = itemView.findViewById(R.id.ivThumb);
            removeButton = itemView.findViewById(R.id.ivRemove);
            moveUpButton = itemView.findViewById(R.id.btn_up);
            moveDownButton = itemView.findViewById(R.id.btn_down);
            editButton = itemView.findViewById(R.id.ivedit);

            addGifButton = itemView.findViewById(R.id.addGif);

            // These listeners are attached once per holder and read the position at tap time,
            // unlike the remove button, which gets a new listener on each bind.
            editButton.setOnClickListener(new EditClickListener(this, SelectedAdapter.this));
            moveUpButton.setOnClickListener(new MoveUpClickListener(this, SelectedAdapter.this));
            moveDownButton.setOnClickListener(new MoveDownClickListener(this, SelectedAdapter.this));
            addGifButton.setOnClickListener(new AddGifClickListener(this, SelectedAdapter.this));
        }
    }
}
