/*
 * Lists songs as rows showing each title and album; tapping a row reports its adapter position to
 * the ValueCallback, if one is set. setSongs swaps in the whole list and redraws.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.listener.ValueCallback;
import com.like.video.maker.slowmotion.data.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until setSongs is called.
     */
    private List<MediaInfo> songs = new ArrayList<>();
    ValueCallback listener;

    public SongAdapter(Context context, ValueCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        MediaInfo song = songs.get(position);
        holder.nameView.setText(song.getTitle());
        // The view held as pathView shows the album; icon and sizeView are found but keep what the
        // layout gives them.
        holder.pathView.setText(song.getAlbum());
    }

    public void setSongs(List<MediaInfo> songs) {
        // The list passed in is kept rather than copied; a null list would make getItemCount
        // throw.
        this.songs = songs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_song, parent, false);
        return new SongViewHolder(itemView);
    }

    /**
     * Finds the row views once; the click listener on rootLayout resolves the row at tap time
     * through getAdapterPosition, so it stays correct after the list changes.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        ImageView icon;
        TextView nameView;
        TextView sizeView;
        TextView pathView;

        public SongViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            nameView = (TextView) itemView.findViewById(R.id.fileName);
            sizeView = (TextView) itemView.findViewById(R.id.fileSize);
            pathView = (TextView) itemView.findViewById(R.id.filePath);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);

            rootLayout.setOnClickListener(new SongClickListener(this, SongAdapter.this));
        }
    }
}
