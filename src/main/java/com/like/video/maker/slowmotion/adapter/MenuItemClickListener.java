package com.like.video.maker.slowmotion.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.like.video.maker.slowmotion.R;

import java.io.File;

/**
 * Handles the My Work row menu. Delete shows a confirmation dialog whose buttons are
 * ConfirmDeleteListener and CancelClickListener, and share sends the row's video file to a
 * chooser. Both actions reach the adapter and the holder through the parent MenuClickListener.
 */
class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final MenuClickListener parent;

    MenuItemClickListener(MenuClickListener menuClickListener) {
        parent = menuClickListener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(parent.mAdapter.activity);
                alertDialog.setMessage(R.string.delete_dialog_message);
                alertDialog.setPositiveButton("Ok", new ConfirmDeleteListener(this));
                alertDialog.setNegativeButton("Cancle", new CancelClickListener(this));
                alertDialog.show();
                // Returning true marks the item as handled; ids that match neither case fall
                // through to false.
                return true;
            case R.id.menu_share:
                File file = new File(parent.mAdapter.getPath(parent.mHolder.getAdapterPosition()));
                Uri uri;
                // From Android N on, a FileProvider content URI is built with the authority of
                // package name plus ".provider"; if that throws, or on older versions, a plain
                // file URI is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        uri = FileProvider.getUriForFile(parent.mAdapter.activity, parent.mAdapter.activity.getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        uri = Uri.fromFile(file);
                    }
                } else {
                    uri = Uri.fromFile(file);
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, parent.mAdapter.activity.getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + parent.mAdapter.activity.getPackageName());
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                // Grants the receiving app read access to the stream URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets the user pick the target app on every share.
                parent.mAdapter.activity.startActivity(Intent.createChooser(shareIntent, "Choose one..."));

                return true;
        }

        return false;
    }
}
