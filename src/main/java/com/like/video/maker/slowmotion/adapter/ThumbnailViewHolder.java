package com.like.video.maker.slowmotion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;

/**
 * Holds the title and image views of a thumbnail row; only the image is exposed.
 */
public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
     private TextView title;
     private ImageView image;

     public final ImageView getImage() {
          return this.image;
     }

     public ThumbnailViewHolder(View itemview) {
          super(itemview);
          // Both ids must exist in the inflated layout, or the fields below receive null.
          this.title = itemview.findViewById(R.id.title);
          this.image = itemview.findViewById(R.id.image);
     }
}
