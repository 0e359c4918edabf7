/*
 * Makes this layout act as a VideoView's media controller without the platform's popup. The
 * wrapper built in getMediaControllerWrapper overrides show, hide and isShowing so they only
 * change this view's visibility and tell the listener. The player and the next and previous click
 * listeners are only stored here.
 */
package com.like.video.maker.slowmotion.custommediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * The player's control bar (its children come from the layout). The VideoView's tap toggles it
 * through the MediaController wrapper, and the listener hears it shown or hidden.
 */
public class PlayerControlView extends FrameLayout {
    /**
     * A VideoView fits here because it implements MediaPlayerControl.
     */
    public MediaController.MediaPlayerControl player;
    private PlayerControlListener listener;
    private MediaController wrapper;
    View.OnClickListener nextListener, prevListener;

    public interface PlayerControlListener {
        void onControlsShown(PlayerControlView playerControlView);

        void onControlsHidden(PlayerControlView playerControlView);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(VideoView videoView) {
        player = videoView;
    }

    public void setOnVisibilityChangedListener(PlayerControlListener listener) {
        this.listener = listener;
    }

    public void setNextListener(View.OnClickListener listener) {
        nextListener = listener;
    }

    public void setPrevListener(View.OnClickListener listener) {
        prevListener = listener;
    }

    /**
     * Built on first call, then the same instance is returned every time.
     */
    public MediaController getMediaControllerWrapper() {
        if (wrapper == null) {
            wrapper = new MediaController(getContext()) {
                @Override
                public void show(int timeout) {
                    PlayerControlView.this.setVisibility(VISIBLE);
                    if (listener != null) listener.onControlsShown(PlayerControlView.this);
                }

                @Override
                public void hide() {
                    PlayerControlView.this.setVisibility(GONE);
                    if (listener != null) listener.onControlsHidden(PlayerControlView.this);
                }

                @Override
                public boolean isShowing() {
                    // Reads the real visibility, so it stays in step even when visibility is
                    // changed elsewhere.
                    return PlayerControlView.this.getVisibility() == VISIBLE;
                }
            };
        }
        return wrapper;
    }
}
