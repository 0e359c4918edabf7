/*
 * Lists saved videos in a RecyclerView, showing each one's thumbnail, file name, size in megabytes
 * and formatted duration, with a selection mode. The paths live in the static videoPaths list,
 * which the delete and long-click handlers also read and change, and durations is a parallel list
 * that uses the same indexes. A long click turns on selection mode. selectAll, resetSelection and
 * exitSelectionMode rebuild selectedPaths and redraw, and the first two also report the count to
 * MyWorkActivity, so the activity must be a MyWorkActivity.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.activity.MyWorkActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class MyWorkAdapter extends RecyclerView.Adapter<MyWorkAdapter.VideoViewHolder> {

    /**
     * Static, so it is shared by every instance and by the row listeners; the constructor replaces
     * it with the list passed in.
     */
    public static ArrayList<String> videoPaths = new ArrayList();
    Activity activity;
    File currentFile;
    int viewType = 0;
    /**
     * Duration in milliseconds as text, at the same index as its path in videoPaths.
     */
    ArrayList <String> durations = new ArrayList<>();
    /**
     * Holds paths, not positions, so onBindViewHolder matches a selection by path.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    boolean selectionMode = false;
    private LayoutInflater inflater;

    public MyWorkAdapter(Activity activity, ArrayList<String> videos, ArrayList<String> durations) {
        this.activity = activity;
        this.durations = durations;
        this.videoPaths = videos;
        this.inflater = LayoutInflater.from(activity);
        Log.d("TAG", "MyWorkAdapter: " + videoPaths.size());
    }

    /**
     * Example: 3725000 ms is 3725 s, giving seconds 5, minutes 2 and hours 1, so "1:02:05"; 65000
     * ms gives "01:05". Hours do not wrap, so 100 hours prints as 100.
     */
    public static String formatDuration(int duration) {
        duration /= 1000;
        int seconds = duration % 60;
        int minutes = duration / 60 % 60;
        duration /= 3600;
        StringBuilder builder = new StringBuilder();
        // Locale.getDefault decides how the digits are formatted.
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        if (duration > 0) {
            return formatter.format("%d:%02d:%02d", duration, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public void resetSelection() {
        // A fresh list replaces the old one, and its count, 0, is then sent to the activity.
        selectedPaths = new ArrayList<>();
        ((MyWorkActivity) activity).onSelectionChanged(selectedPaths.size());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        try {
            // currentFile is overwritten on every bind, so it only reflects the last row bound.
            currentFile = new File(getPath(position));
            DecimalFormat df = new DecimalFormat("0.00");
            Glide.with(activity).load(getPath(position)).into(holder.thumbnail);
            holder.titleView.setText(currentFile.getName() + "");
            // Bytes are divided by 1024*1024 and shown with two decimals, so 5242880 bytes shows
            // as "5.00 MB".
            holder.sizeView.setText(df.format((currentFile.length() / (1024.0 * 1024.0))) + " MB");
            // A non-numeric or missing duration shows no duration, so the row keeps no stale text.
            try {
                holder.durationView.setText(formatDuration(Integer.parseInt(durations.get(position))) + "");
            } catch (NumberFormatException e) {
                holder.durationView.setText("");
            }
            // The radio icon is visible only in selection mode, but its checked state is still set
            // below so it is correct once shown.
            if (selectionMode) {
                holder.selectionIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectionIcon.setVisibility(View.GONE);
            }

            if (selectedPaths.contains(getPath(position))) {
                holder.selectionIcon.setImageResource(R.drawable.radio_select);
                // A color filter of 0 clears the tint on the selected icon, and unselected icons
                // take the accent color.
                holder.selectionIcon.setColorFilter(0);
            } else {
                holder.selectionIcon.setImageResource(R.drawable.radio_unselect);
                holder.selectionIcon.setColorFilter(ContextCompat.getColor(activity, R.color.accentcolor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public String getPath(int i) {
        return videoPaths.get(i);
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void exitSelectionMode() {
        selectionMode = false;
        // Clears the selection without reporting the new count to the activity.
        selectedPaths = new ArrayList<>();
        notifyDataSetChanged();

    }

    public void selectAll() {
        selectedPaths = new ArrayList<>();
        // Selects every path currently in the static list.
        selectedPaths.addAll(videoPaths);
        ((MyWorkActivity) activity).onSelectionChanged(selectedPaths.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new VideoViewHolder(inflater.inflate(R.layout.item_my_work, parent, false));
    }

    /**
     * Holds one row's views and attaches the click, long-click and menu listeners once, at
     * creation; each looks up its row through getAdapterPosition when it fires.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView titleView;
        private TextView durationView;
        private TextView sizeView;
        private LinearLayout clickLayout;
        private ImageView selectionIcon;
        ImageView menuButton;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.ivThumb);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            durationView = (TextView) itemView.findViewById(R.id.txt_duration);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.video_click);
            menuButton = (ImageView) itemView.findViewById(R.id.option_menu);
            sizeView = (TextView) itemView.findViewById(R.id.video_size);
            selectionIcon = (ImageView) itemView.findViewById(R.id.selectedVideo);

            clickLayout.setOnClickListener(new MyWorkItemClickListener(this, MyWorkAdapter.this));
            clickLayout.setOnLongClickListener(new WorkLongClickListener(this, MyWorkAdapter.this));
            menuButton.setOnClickListener(new MenuClickListener(this, MyWorkAdapter.this));
        }


    }
}
