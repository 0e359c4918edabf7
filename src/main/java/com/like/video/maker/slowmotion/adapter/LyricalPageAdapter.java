/*
 * Lists the chosen image files as square cells half the screen wide, each with an edit button
 * whose clicks go to a LyricalClickListener given the holder and this adapter. Images load
 * asynchronously through the Universal Image Loader singleton, which must already be initialised
 * before the first bind. The path list is kept by reference, so changes made by its owner appear
 * only after a notify call.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.view.RoundedImageView;

import java.util.ArrayList;

public class LyricalPageAdapter extends RecyclerView.Adapter<LyricalPageAdapter.LyricalPageHolder> {


    Context context;
    private ArrayList<String> filePaths;





    public class LyricalPageHolder extends RecyclerView.ViewHolder {



        RelativeLayout mainLayout;



        RoundedImageView image;



        ImageView editButton;



        private ImageView background;

        public LyricalPageHolder(View itemView) {
            super(itemView);
            this.image = (RoundedImageView) itemView.findViewById(R.id.imageView);
            this.editButton = (ImageView) itemView.findViewById(R.id.edit);
            background = (ImageView) itemView.findViewById(R.id.bg_img);
            this.mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainlay);
            background.setVisibility(View.VISIBLE);

            // The holder reads the adapter's context, so the adapter must be constructed with one;
            // at 720px wide the cell is 360, the image 320 and the background 334.
            int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deviceWidth / 2, deviceWidth / 2);
            mainLayout.setLayoutParams(params);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((deviceWidth * 480) / 1080, (deviceWidth * 480) / 1080);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams((deviceWidth * 502) / 1080, (deviceWidth * 502) / 1080);
            lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            background.setLayoutParams(lp1);


            // The black fill shows in any part of the image view that the loaded picture leaves
            // uncovered.
            image.setBackgroundColor(Color.BLACK);


            this.editButton.setOnClickListener(new LyricalClickListener(this,LyricalPageAdapter.this));




        }



    }





    public LyricalPageAdapter(Context context, ArrayList<String> filePaths) {
        this.filePaths = filePaths;
        this.context = context;


    }

    @Override
    public void onBindViewHolder(LyricalPageHolder holder, int position) {

        String path = filePaths.get(position);




        // Default display options are built fresh for each bind, and the path is turned into a
        // file URI for the loader.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file:///" + path,holder.image,options);


    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    @Override
    public LyricalPageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LyricalPageHolder holder = new LyricalPageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyrical_page_adapter, parent, false));


        return holder;
    }


}
