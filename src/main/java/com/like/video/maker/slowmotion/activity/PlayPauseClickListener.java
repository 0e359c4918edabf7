/*
 * Controls the GL player from a single play/pause button in three cases. The first tap hides the
 * thumbnail and starts playback; after that, a tap pauses when the player's running flag is set
 * and resumes otherwise. The icon shows pause while playing and play while paused.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.View;
import android.widget.ImageView;

import com.daasuu.epf.GlPlayerView;
import com.like.video.maker.slowmotion.R;

final class PlayPauseClickListener implements View.OnClickListener {
    final VideoEditorActivity activity;

    PlayPauseClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        // firstPlay is cleared before start is called, so start runs only once and later taps go
        // to pausePlay or resumePlay.
        if (this.activity.isFirstPlay()) {
            this.activity.setFirstPlay(false);
            ImageView thumbnailView = (ImageView) this.activity.findCachedViewById(R.id.videoThumbnail);
            thumbnailView.setVisibility(View.GONE);
            ((ImageView) this.activity.findCachedViewById(R.id.icPlayPause)).setImageResource(R.drawable.pause);
            ((GlPlayerView) this.activity.findCachedViewById(R.id.player_view_mp)).start();
        } else if (((GlPlayerView) this.activity.findCachedViewById(R.id.player_view_mp)).running) {
            ((ImageView) this.activity.findCachedViewById(R.id.icPlayPause)).setImageResource(R.drawable.play);
            ((GlPlayerView) this.activity.findCachedViewById(R.id.player_view_mp)).pausePlay();
        } else {
            ((ImageView) this.activity.findCachedViewById(R.id.icPlayPause)).setImageResource(R.drawable.pause);
            ((GlPlayerView) this.activity.findCachedViewById(R.id.player_view_mp)).resumePlay();
        }

    }
}
