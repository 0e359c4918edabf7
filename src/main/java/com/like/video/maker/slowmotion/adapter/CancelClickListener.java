/*
 * Negative-button handler for the delete confirmation dialog: it only dismisses the dialog and
 * leaves the file and the adapter lists untouched.
 */
package com.like.video.maker.slowmotion.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final MenuItemClickListener mParent;

    CancelClickListener(MenuItemClickListener menuItemClickListener) {
        mParent = menuItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
