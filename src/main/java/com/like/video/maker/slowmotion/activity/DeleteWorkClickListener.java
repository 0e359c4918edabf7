/*
 * Click handler for MyWorkActivity that asks before deleting: it shows an AlertDialog whose
 * positive button goes to DeleteConfirmListener and whose negative button goes to
 * DismissDialogListener, both built around this listener.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.like.video.maker.slowmotion.R;

class DeleteWorkClickListener implements View.OnClickListener {
    final MyWorkActivity activity;

    DeleteWorkClickListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.delete_dialog_message);
        builder.setPositiveButton("Ok", new DeleteConfirmListener(this));
        builder.setNegativeButton("Cancle", new DismissDialogListener(this));
        builder.show();
    }
}
