/*
 * On tap, calls VideoPlayActivity.shareVideo with the WhatsApp package com.whatsapp and the label
 * "Whatsapp".
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;

class VideoPlayWhatsappListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    VideoPlayWhatsappListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareVideo("com.whatsapp", "Whatsapp");
    }
}
