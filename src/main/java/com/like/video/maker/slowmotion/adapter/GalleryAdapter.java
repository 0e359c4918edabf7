/*
 * Shows the media items of a gallery list as square Glide thumbnails and marks the ones found in
 * the application's selected-image list with an overlay. Each row's GalleryItemClickListener,
 * attached once per holder, does the selecting; it reads the showCheckmarks flag and the
 * insert-mode fields that setSelectionMode sets here. The item list is held by reference, so
 * changes to it show only after a notify call.
 */
package com.like.video.maker.slowmotion.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    Activity activity;
    /**
     * showCheckmarks turns true on the first row tap; insertAfterCurrent and insertIndex choose
     * where the click listener puts a new selection.
     */
    boolean showCheckmarks = false, insertAfterCurrent = false;
    int insertIndex = 0;
    List<MediaItem> items;
    MyApplication app = MyApplication.getInstance();

    public GalleryAdapter(Activity a, List<MediaItem> item) {
        activity = a;
        items = item;
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.GalleryViewHolder holder, int position) {
        try {

            // Each item's name is the load source given to Glide; results are disk-cached in all
            // forms, and the placeholder shows until loading ends.
            com.bumptech.glide.RequestBuilder<Drawable> bb = com.bumptech.glide.Glide.with(activity).load(items.get(position).getName());
            bb.apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder));
            bb.into(holder.thumbnail);
            if (showCheckmarks) {
                holder.selectOverlay.setVisibility(View.VISIBLE);
            } else {
                holder.selectOverlay.setVisibility(View.GONE);
            }
            // When the selected list exists, membership alone decides the overlay and overrides
            // the showCheckmarks choice just above; showCheckmarks decides only when that list is
            // null.
            if (app.getSelectedImages() != null) {
                if (items != null) {
                    if (app.getSelectedImages().contains(items.get(position))) {
                        holder.selectOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectOverlay.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ex) {
            // Any bind failure, such as a position outside items, is logged and the bind stops
            // where it failed.
            ex.printStackTrace();
        }

    }

    /**
     * With forInsertMode true, later taps insert after index position instead of appending; the
     * mode stays until this is called again.
     */
    public void setSelectionMode(boolean forInsertMode, int position) {
        insertAfterCurrent = forInsertMode;
        insertIndex = position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        RelativeLayout selectOverlay;

        public GalleryViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.img_folder);
            selectOverlay = v.findViewById(R.id.layout_select);
            DisplayMetrics dis = activity.getResources().getDisplayMetrics();
            // Thumbnails are squares of a third of the screen width, so a width of 1080 px gives
            // 360 px.
            thumbnail.getLayoutParams().height = dis.widthPixels / 3;
            thumbnail.getLayoutParams().width = dis.widthPixels / 3;
            thumbnail.invalidate();

            // The whole row is the tap target, and the listener reads the position at click time.
            v.setOnClickListener(new GalleryItemClickListener(this, GalleryAdapter.this));
        }
    }
}
