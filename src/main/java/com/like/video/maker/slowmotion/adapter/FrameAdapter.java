/*
 * Lists frame overlays from a static Drawable array that every instance shares, filled once from
 * the asset folder "frame" after a "none" drawable at index 0. Each bind shows one drawable and
 * checks its box when that same object is the application's current background. A
 * FrameClickListener made on each bind stores a new choice in MyApplication and reports its
 * position to the FrameSelectListener. Because selection is tested by object identity, the cached
 * array must be kept rather than reloaded, or the stored background would no longer match any row.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MyApplication;

import java.io.IOException;
import java.io.InputStream;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    Activity activity;
    private LayoutInflater inflater;
    /**
     * A length of 0 is the not-yet-loaded marker that the constructor tests.
     */
    public static Drawable[] frames = new Drawable[0];
    FrameSelectListener listener;
    MyApplication app;
    int selectedIndex = 0;

    public FrameAdapter(Activity a) {
        activity = a;
        app = MyApplication.getInstance();
        inflater = LayoutInflater.from(a);
        // Frames are loaded from assets only once; index 0 is the "none" frame
        if (frames.length == 0) {
            try {
                // If listing the folder throws, frames stays empty, so the next FrameAdapter built
                // tries the load again.
                String[] files = activity.getAssets().list("frame");
                // One extra slot holds the "none" frame: 5 asset files give an array of 6, with
                // files[i] going to index i + 1.
                frames = new Drawable[files.length + 1];
                frames[0] = activity.getResources().getDrawable(R.drawable.none);


                for (int i = 0; i < files.length; i++) {
                    // try-with-resources closes each stream even when decoding fails.
                    try (InputStream in = activity.getAssets().open("frame/" + files[i])) {
                        System.gc();
                        Drawable d = Drawable.createFromStream(in, null);
                        // A file that fails to decode, whether by exception or OutOfMemoryError,
                        // leaves its slot null; the loop goes on with the next file and the array
                        // length stays the same.
                        frames[i + 1] = d;
                    } catch (OutOfMemoryError err) {
                        err.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public Drawable getFrame(int position) {
        // There is no range check, so a position outside 0 to frames.length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return frames[position];
    }


    public void setListener(FrameSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final FrameViewHolder holder, int position) {
        Drawable frame = getFrame(position);

        holder.thumbnail.setImageDrawable(frames[position]);
        // == compares identity, so a box is checked only when the background is this exact cached
        // Drawable.
        holder.checkBox.setChecked(frame == app.getBackground());

        // A new listener is made on each bind and carries this bind's drawable and position.
        holder.thumbnail.setOnClickListener(new FrameClickListener(this, frame, position));

    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameViewHolder viewHolder = new FrameViewHolder(inflater.inflate(R.layout.item_frame, parent, false));
        return viewHolder;
    }

    public interface FrameSelectListener {
        void onFrameSelected(int position);
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        private ImageView thumbnail;

        public FrameViewHolder(View item) {
            super(item);
            checkBox = item.findViewById(R.id.cbSelect);
            thumbnail = item.findViewById(R.id.ivThumb);
        }
    }
}
