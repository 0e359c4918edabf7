package com.like.video.maker.slowmotion.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.like.video.maker.slowmotion.R;

/**
 * Opens the options popup for one My Work row, anchored on the row's menu button and filled from
 * menu_mywork. A MenuItemClickListener holding this object handles the chosen item and reads the
 * holder and adapter back through it.
 */
class MenuClickListener implements View.OnClickListener {

    final MyWorkAdapter.VideoViewHolder mHolder;
    final MyWorkAdapter mAdapter;

    MenuClickListener(MyWorkAdapter.VideoViewHolder videoViewHolder, MyWorkAdapter myWorkAdapter) {
        mHolder = videoViewHolder;
        mAdapter = myWorkAdapter;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(mAdapter.activity, mHolder.menuButton);
        popup.inflate(R.menu.menu_mywork);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popup.show();
    }
}
