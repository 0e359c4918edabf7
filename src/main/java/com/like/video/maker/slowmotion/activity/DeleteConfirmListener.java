/*
 * Positive action of the delete confirmation dialog. It deletes each file the adapter has selected
 * and drops each deleted one from the activity's path and duration lists, then leaves selection
 * mode and restores the title and toolbar buttons.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteWorkClickListener host;

    DeleteConfirmListener(DeleteWorkClickListener deleteWorkClickListener) {
        this.host = deleteWorkClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            for (String item : this.host.activity.adapter.getSelectedPaths()) {
                File file = new File(item);
                if (file.delete()) {
                    // The duration is removed by the path's index before the path itself is
                    // removed, because indexOf needs the path still in the list and the two lists
                    // stay aligned by position.
                    this.host.activity.videoDurations.remove(this.host.activity.videoPaths.indexOf(item));
                    this.host.activity.videoPaths.remove(item);
                    this.host.activity.adapter.notifyDataSetChanged();
                }
            }
            Toast.makeText(this.host.activity, "Delete sucessfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            this.host.activity.adapter.notifyDataSetChanged();
            e.printStackTrace();
        }
        // This cleanup runs after both the normal and the exception path, so the screen always
        // leaves selection mode.
        this.host.activity.adapter.exitSelectionMode();
        this.host.activity.titleView.setText("My Work");
        this.host.activity.shareButton.setVisibility(View.GONE);
        this.host.activity.deleteButton.setVisibility(View.GONE);
        this.host.activity.selectAllButton.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
