/*
 * Lists the video transitions read from an asset JSON file in the constructor, each with a name, a
 * rounded thumbnail and a checkbox. The checkbox follows the global
 * MyApplication.selectedTransitionId, and ThemeClickListener updates that id, calls the registered
 * OnThemeSelectedListener and rebinds all rows. Clicks are accepted only while a listener is set
 * and locked is false.
 */
package com.like.video.maker.slowmotion.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.data.Transition;
import com.like.video.maker.slowmotion.utils.AssetJsonLoader;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {


    List<Transition> themes;

    private Activity activity;
    boolean locked;

    private LayoutInflater inflater;

    /**
     * The checkmark is decided by the global transition id during bind, so changing this value
     * does not by itself change which row is checked.
     */
    public int selectedPosition = 0;

    OnThemeSelectedListener listener;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnThemeSelectedListener {
        void onThemeSelected(int position);
    }

    public void setOnThemeSelectedListener(OnThemeSelectedListener listener) {
        this.listener = listener;
    }

    public ThemeAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        themes = new ArrayList<>();


        // Replaces the empty list created above; the list's order must match the drawables
        // TransitionHelper returns by position, since thumbnails are looked up by index.
        themes = AssetJsonLoader.loadList(activity, "transitions/transition_list.json", Transition.class);



    }



    /**
     * ViewHolder
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        private ShapeableImageView thumb;
        private TextView nameText;
        private View rootView;


        public ThemeViewHolder(View itemView) {
            super(itemView);



            checkBox = itemView.findViewById(R.id.cbSelect);
            thumb = itemView.findViewById(R.id.ivThumb);
            nameText = itemView.findViewById(R.id.tvThemeName);
            rootView = itemView;

            // getDimension already returns pixels; corner family 0 is the rounded family, so all
            // four corners get this radius.
            float radiusDp = activity.getResources().getDimension(R.dimen._4sdp);


            ShapeAppearanceModel shapeAppearanceModel = thumb.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();

            builder.setAllCorners(0, radiusDp); // Apply radius
            thumb.setShapeAppearanceModel(builder.build());
        }
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        try {
            // A failure anywhere in the bind is printed and leaves the row partly updated from its
            // previous use.
            Transition theme = themes.get(position);
            holder.nameText.setText(theme.name);

            // Load the transition thumbnail
            RequestBuilder<Drawable> request = Glide.with(activity).load(Integer.valueOf(TransitionHelper.getTransitionDrawable(position)));
            request.apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL));
            request.into(holder.thumb);

            // Compared against the app-wide id so the checkmark follows whichever transition was
            // last chosen, even across adapter instances.
            if (theme.transitionId == MyApplication.selectedTransitionId) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }



            // Only the thumbnail is clickable, and a fresh listener captures this position on each
            // bind.
            holder.thumb.setOnClickListener(new ThemeClickListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_theme_list, parent, false);
        return new ThemeViewHolder(v);
    }






}
