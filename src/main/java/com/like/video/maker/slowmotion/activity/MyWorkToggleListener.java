/*
 * Click handler for the select-all button that flips the activity's allSelected flag and swaps the
 * button icon to match.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

import com.like.video.maker.slowmotion.R;

class MyWorkToggleListener implements View.OnClickListener {
    final MyWorkActivity activity;

    MyWorkToggleListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        // When everything was selected, the tap clears the flag and leaves selection mode;
        // otherwise it sets the flag and enters selection mode.
        if (this.activity.allSelected) {
            this.activity.selectAllButton.setImageResource(R.drawable.radio_unselect);
            this.activity.allSelected = false;
            this.activity.exitSelectionMode();

        } else {
            this.activity.selectAllButton.setImageResource(R.drawable.ic_selected);
            this.activity.allSelected = true;
            this.activity.enterSelectionMode();

        }
    }
}
