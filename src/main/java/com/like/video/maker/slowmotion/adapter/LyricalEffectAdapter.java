/*
 * Shows a list of effect previews loaded from the app's assets, each row except the first overlaid
 * with a thumbnail that is shrunk once in the constructor. Rows are built by onCreateViewHolder,
 * and each holder attaches an EffectClickListener that reports the tapped position to the
 * Lyrical_Edit activity held as context. Every row shares the effect array and the one scaled
 * bitmap.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.view.RoundedImageView;

public class LyricalEffectAdapter extends RecyclerView.Adapter<LyricalEffectAdapter.EffectViewHolder> {


    String[] effects;
    Context context;
    Bitmap scaledThumbnail;


    /**
     * Fits the bitmap inside a 200 by 200 box, keeping its aspect ratio and using integer
     * division: 400x300 becomes 200x150, and 300x600 becomes 100x200. A null input is returned
     * unchanged.
     */
    public Bitmap scaleBitmap(Bitmap thumbnail) {

        if (thumbnail != null) {

            int newHeight, newWidth, originalWidth, originalHeight;
            originalWidth = thumbnail.getWidth();
            int maxSize = 200;
            originalHeight = thumbnail.getHeight();
            if (originalWidth >= originalHeight) {
                newWidth = maxSize;
                newHeight = (originalHeight * newWidth) / originalWidth;
                if (newHeight > newWidth) {
                    newWidth = (maxSize * maxSize) / newHeight;
                    newHeight = maxSize;
                }
            } else {
                newHeight = maxSize;
                newWidth = (originalWidth * newHeight) / originalHeight;
                if (newWidth > newHeight) {
                    newHeight = (maxSize * maxSize) / newWidth;
                    newWidth = maxSize;
                }
            }

            thumbnail = Bitmap.createScaledBitmap(thumbnail, newWidth, newHeight, true);
        }

        return thumbnail;
    }


    public LyricalEffectAdapter(Context context, String[] effects, Bitmap thumbnail) {
        this.context = context;
        this.effects = effects;

        // Scaled once here so that each bind reuses the same small bitmap instead of resizing it
        // per row.
        scaledThumbnail = scaleBitmap(thumbnail);



    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, int position) {

        com.bumptech.glide.Glide.with(context).load(Uri.parse("file:///android_asset/effect/" + effects[position])).into(holder.image);

        // Position 0 gets no overlay, so the first effect shows alone; the drawable is cleared
        // explicitly because holders are recycled.
        if (position == 0) {

            holder.selectedImage.setImageDrawable(null);
        } else {
            holder.selectedImage.setImageBitmap(scaledThumbnail);
        }




        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The division is done in integers before the float conversion, so a 1080px screen gives
        // 10 and a 720px screen gives 6 rather than 6.67.
        float corner = (width * 10) / 1080;
        holder.selectedImage.setCornerRadius(corner);
        holder.image.setCornerRadius(corner);




    }

    @Override
    public int getItemCount() {
        return effects.length;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EffectViewHolder vh = new EffectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyrical_adapter, parent, false));
        return vh;
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image,selectedImage;

        public EffectViewHolder(View view) {
            super(view);
            this.image = (RoundedImageView) view.findViewById(R.id.img);
            this.selectedImage = (RoundedImageView) view.findViewById(R.id.selimg);


            view.setOnClickListener(new EffectClickListener(this, LyricalEffectAdapter.this));
        }
    }
}
