// Stand-in for com.daasuu.epf.GlPlayerView (shaopx EPF fork): a plain player view without GL drawing; the video
// plays in a VideoView and the chosen GlFilter is only kept.
package com.daasuu.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.daasuu.epf.filter.GlFilter;

public class GlPlayerView extends FrameLayout {
    public volatile boolean running;
    private final VideoView videoView;
    private GlFilter filter = new GlFilter();

    public GlPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setDataSource(String path) {
        videoView.setVideoPath(path);
    }

    public void start() {
        videoView.start();
        running = true;
    }

    public void pausePlay() {
        videoView.pause();
        running = false;
    }

    public void resumePlay() {
        start();
    }

    public void seekTo(long ms) {
        videoView.seekTo((int) ms);
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public GlFilter getFilter() {
        return filter;
    }
}
