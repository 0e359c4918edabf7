/*
 * Shows a row of video thumbnails from a list of file paths, with every item forced to the one
 * width given to the constructor. An empty or null path shows the launcher background drawable.
 * Any other path is passed to Util_extKt.decodeFile during the bind itself, and the returned
 * bitmap is shown.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.spx.library.Util_extKt;

import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
     private final List<String> paths;
     private final int width;

     @Override
     public void onBindViewHolder(ThumbnailViewHolder viewholder, int position) {
          View view = viewholder.itemView;
          // Inflating with the parent gives each item LayoutParams, so the width can be
          // overwritten here on every bind.
          ViewGroup.LayoutParams params = view.getLayoutParams();
          params.width = this.width;
          view.setLayoutParams(params);

          CharSequence sequence = paths.get(position);

          if (sequence == null || sequence.length() == 0) {
               viewholder.getImage().setImageResource(R.drawable.ic_launcher_background);
          } else {
               viewholder.getImage().setImageBitmap(Util_extKt.decodeFile(paths.get(position)));
          }
     }

     public int getItemCount() {
          return this.paths.size();
     }

     public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video_thumbnail, parent, false);
          return new ThumbnailViewHolder(v);
     }

     public ThumbnailAdapter(List<String> list, int width) {
          super();
          this.paths = list;
          this.width = width;
     }
}
