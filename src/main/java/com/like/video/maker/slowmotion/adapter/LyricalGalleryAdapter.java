/*
 * Displays images from a list of file paths as square grid cells half the screen wide, decoding
 * each file on the main thread when its row is bound. The static scaleMode chooses between
 * cropping the image to fill the cell and fitting the whole image over a blurred copy of itself
 * built through MediaUtils. Paths arrive only through setPaths, which also triggers a full rebind,
 * so it must be called before the RecyclerView asks for the item count.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.MediaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class LyricalGalleryAdapter extends RecyclerView.Adapter<LyricalGalleryAdapter.GalleryViewHolder> {


    /**
     * Static, so a change affects every instance; "c" means center crop, and any other value means
     * fit with a blurred backdrop.
     */
    public static String scaleMode = "r";
    private ArrayList<String> paths;


    private Context context;

    public LyricalGalleryAdapter(Context context) {
        this.context = context;


    }

    /**
     * Decodes the whole file at full size in ARGB_8888; any exception or OutOfMemoryError is
     * printed and null is returned.
     */
    public Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        try {
            File file = new File(path);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;


        private ImageView background;

        public RelativeLayout mainLayout;


        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);
            background = (ImageView) itemView.findViewById(R.id.bg_img);
            this.mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainlay);
            background.setVisibility(View.VISIBLE);

            // Sizes derive from the screen width: at 1080px the cell is 540, the image 480 and the
            // background 502, leaving an 11px frame on each side of the image.
            int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deviceWidth / 2, deviceWidth / 2);
            mainLayout.setLayoutParams(params);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((deviceWidth * 480) / 1080, (deviceWidth * 480) / 1080);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams((deviceWidth * 502) / 1080, (deviceWidth * 502) / 1080);
            lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            background.setLayoutParams(lp1);

            image.setBackgroundColor(Color.BLACK);


        }



    }

    public ArrayList<String> getPaths() {
        return this.paths;
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int pos) {
        String path = paths.get(pos);

        // Both branches set the scale type because holders are recycled and may still carry the
        // other mode's setting.
        if (scaleMode.equals("c")) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // In fit mode the same file is decoded twice per bind, once for the blurred background
            // and once for the foreground.
            holder.image.setBackgroundDrawable(new BitmapDrawable(context.getResources(), MediaUtils.blurThumbnail(context, loadBitmap(paths.get(pos)))));


        }

        holder.image.setImageBitmap(loadBitmap(paths.get(pos)));
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GalleryViewHolder holder = new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyrical_gallery_adapter, parent, false));


        return holder;
    }


}
