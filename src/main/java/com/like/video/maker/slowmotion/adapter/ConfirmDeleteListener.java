/*
 * Positive-button handler for the delete confirmation: it deletes the file of the row the menu was
 * opened on, reached through the listener chain, and on success removes that row's path and
 * duration and redraws the list.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final MenuItemClickListener mParent;

    ConfirmDeleteListener(MenuItemClickListener menuItemClickListener) {
        mParent = menuItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File taskFile = new File(mParent.parent.mAdapter.getPath(mParent.parent.mHolder.getAdapterPosition()));
            boolean deleted = taskFile.delete();
            // A failed delete leaves the lists as they were and shows no message.
            if (deleted) {
                Toast.makeText(mParent.parent.mAdapter.activity, "Delete sucessfully", Toast.LENGTH_LONG).show();
                MyWorkAdapter.videoPaths.remove(mParent.parent.mHolder.getAdapterPosition());
                mParent.parent.mAdapter.durations.remove(mParent.parent.mHolder.getAdapterPosition());
                mParent.parent.mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception still redraws the list from its current data.
            mParent.parent.mAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
