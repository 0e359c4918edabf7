/*
 * Negative action of the delete confirmation dialog; it only closes the dialog, leaving the files
 * and the selection unchanged.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final DeleteWorkClickListener host;

    DismissDialogListener(DeleteWorkClickListener deleteWorkClickListener) {
        this.host = deleteWorkClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
