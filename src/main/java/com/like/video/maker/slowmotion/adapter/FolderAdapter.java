/*
 * Lists photo albums, each with a centre-cropped Glide cover loaded from the album's URL, its
 * subtitle as the name and its count as "N Photos". The adapter keeps the list it was given and
 * reads from it on each bind, so the caller's list is the data. Tapping a row hands that album's
 * position, title, subtitle and count to the ResultCallback passed in.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.listener.ResultCallback;
import com.like.video.maker.slowmotion.utils.Album;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
  private ArrayList<Album> folders;
  ResultCallback listener;
  private Context context;

  public FolderAdapter(ArrayList<Album> arrayList, Context context2, ResultCallback resultCallback) {
    folders = arrayList;
    context = context2;
    listener = resultCallback;
  }

  public void onBindViewHolder(FolderViewHolder folderViewHolder, int i) {
    Album album = folders.get(i);
    com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(album.getUrl());
    requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().centerCrop());
    requestBuilder.into(folderViewHolder.image);
    String title = album.getSubtitle();
    folderViewHolder.name.setText(title);
    // A count of 12 shows as "12 Photos".
    folderViewHolder.count.setText(album.getCount() + " Photos");
    // A fresh listener on every bind captures this row's position and album. A recycled view
    // therefore reports the row it now shows, not the one it first held.
    folderViewHolder.root.setOnClickListener(new FolderClickListener(this, i, album));
  }


  public int getItemCount() {
    return folders.size();
  }

  public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new FolderViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_picture_folder_list, viewGroup, false));
  }

  public class FolderViewHolder extends RecyclerView.ViewHolder {
    TextView count;
    CardView card;
    ImageView image;
    TextView name;
    LinearLayout root;

    public FolderViewHolder(View view) {
      super(view);
      image = (ImageView) view.findViewById(R.id.folderPic);
      name = (TextView) view.findViewById(R.id.folderName);
      card = (CardView) view.findViewById(R.id.folderCard);
      count = (TextView) view.findViewById(R.id.no_pic);
      root = (LinearLayout) view.findViewById(R.id.rootLAyout);
    }
  }
}
