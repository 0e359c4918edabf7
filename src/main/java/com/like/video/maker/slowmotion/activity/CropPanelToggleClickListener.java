/*
 * Toggles the crop screen's footer panel. A visible footer is set to GONE, and any other state
 * shows it through showFooter.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class CropPanelToggleClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    CropPanelToggleClickListener(ImageCropActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE also counts as hidden here, so it leads to showFooter.
        if (activity.footerLayout.getVisibility() == View.VISIBLE) {
            activity.footerLayout.setVisibility(View.GONE);

        } else {
            activity.showFooter();
        }
    }
}
