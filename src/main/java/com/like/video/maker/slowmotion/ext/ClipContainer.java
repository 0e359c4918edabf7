/*
 * Builds its children in code. It adds a horizontal RecyclerView padded by one bar width on each
 * side, then white bars at the start and end and a thin yellow frame just right of the left bar.
 * Touch listeners move these through the static setters. Once the container is laid out,
 * initFrames sets the milliseconds-per-pixel scale, the adapter and the starting bar positions.
 * updateSelection turns bar positions plus the strip's scroll offset into startMillSec and
 * endMillSec. The frame list is shared with the activity, which fills it slot by slot through
 * addFrame.
 */
package com.like.video.maker.slowmotion.ext;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.adapter.ThumbnailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The clip screen's frame strip with a left and a right range bar and a draggable frame between
 * them. The strip between the bars shows the whole video, or five minutes of it for longer ones;
 * the selection in ms is worked out when a bar is released or the strip scrolls.
 */
public class ClipContainer extends FrameLayout {
	public static final String TAG = "ClipContainer";
	private final List<String> list = new ArrayList<>();
	private final RecyclerView recyclerView;
	private final View leftFrameBar;
	private final View rightFrameBar;
	/**
	 * 16 dp; at density 2 this is 32 px.
	 */
	private final int barWidth;
	/**
	 * Left edges of the bars in container pixels; they change only through initFrames and the
	 * static setters.
	 */
	private float leftFrameX;
	private float rightFrameX;
	// right edge of the left bar, where the selection begins
	private int selectionStart;
	/**
	 * Milliseconds of video covered by one pixel of strip.
	 */
	private float millisPerPx;
	private long startMillSec;
	private long endMillSec;

	public ClipContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		barWidth = (int) (16 * getResources().getDisplayMetrics().density);
		recyclerView = new RecyclerView(context);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		// Padding with clipping off starts the first frame at the left bar's inner edge while
		// frames still scroll under the bars.
		recyclerView.setPadding(barWidth, 0, barWidth, 0);
		recyclerView.setClipToPadding(false);
		recyclerView.addOnScrollListener(new ClipScrollListener(this));
		addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Added after the RecyclerView so the bars draw above it and get touches first.
		leftFrameBar = addBar(barWidth, Gravity.START, Color.WHITE, new ClipTouchListener(this));
		rightFrameBar = addBar(barWidth, Gravity.END, Color.WHITE, new TrimTouchListener(this));
		// A quarter bar wide, shifted by barWidth to sit just inside the left bar.
		addBar(barWidth / 4, Gravity.START, Color.YELLOW, new DragTouchListener(this)).setTranslationX(barWidth);
	}

	private View addBar(int width, int gravity, int color, OnTouchListener listener) {
		View bar = new View(getContext());
		bar.setBackgroundColor(color);
		bar.setOnTouchListener(listener);
		// a click listener makes the bar take the whole gesture
		bar.setOnClickListener(EmptyClickListener.INSTANCE);
		addView(bar, new LayoutParams(width, LayoutParams.MATCH_PARENT, gravity));
		return bar;
	}

	public View findCachedViewById(int id) {
		return findViewById(id);
	}

	public List<String> getList() {
		return list;
	}

	public View getLeftFrameBar() {
		return leftFrameBar;
	}

	/** Sizes the frames after layout: the strip between the bars covers min(duration, max). */
	public void initFrames(long mediaDuration, int count) {
		// Needs a container wider than both bars, or this divides by zero. Example: with min(...)
		// = 30000 ms, a 1000 px container and 32 px bars, this gives 30000 / 936 ≈ 32.05 ms per
		// px.
		millisPerPx = (float) Math.min(mediaDuration, ExportConfig.getMaxDuration()) / (getWidth() - 2 * barWidth);
		// Each frame gets an equal share of the video's length in px: 30000 / 32.05 ≈ 936 px over
		// 10 frames gives 93 px each. A longer video makes the strip wider than the gap, so it
		// scrolls. count is clamped to 1.
		recyclerView.setAdapter(new ThumbnailAdapter(list, (int) (mediaDuration / millisPerPx / Math.max(count, 1))));
		leftFrameX = leftFrameBar.getLeft();
		selectionStart = (int) leftFrameX + barWidth;
		rightFrameX = rightFrameBar.getLeft();
		updateSelection();
	}

	public void addFrame(int index, String path) {
		// The index must be one of the preset slots, or List.set throws. Before initFrames there
		// is no adapter, and the path is shown once one is set.
		list.set(index, path);
		if (recyclerView.getAdapter() != null) {
			recyclerView.getAdapter().notifyItemChanged(index);
		}
	}

	public void updateSelection() {
		int scrolled = recyclerView.computeHorizontalScrollOffset();
		// With the left bar at 0 and no scroll, start is (32 - 32 + 0) * 32.05 = 0. The right bar
		// at 968 gives (968 - 32) * 32.05 ≈ 30000. Scrolling 100 px adds about 3205 ms to both.
		startMillSec = (long) ((selectionStart - barWidth + scrolled) * millisPerPx);
		endMillSec = (long) ((rightFrameX - barWidth + scrolled) * millisPerPx);
	}

	public long getStartMillSec() {
		return startMillSec;
	}

	public long getEndMillSec() {
		return endMillSec;
	}

	/** A bar or the frame was let go: the selection is taken from where the bars are now. */
	public void setReleased(boolean released) {
		// false does nothing, so the selection changes only on release or when updateSelection is
		// called directly.
		if (released) {
			updateSelection();
		}
	}

	/** Keeps the frame between the two bars. */
	public void moveFrame(View v, float newTransX) {
		// With selectionStart 32, rightFrameX 968 and an 8 px wide view, the result is held to
		// 32..960.
		v.setTranslationX(Math.max(selectionStart, Math.min(newTransX, rightFrameX - v.getWidth())));
	}

	static void setTouchReleased(ClipContainer container, boolean released) {
		container.setReleased(released);
	}

	static float getRightBound(ClipContainer container) {
		return container.rightFrameX;
	}

	/**
	 * The minimum gap is one bar width in pixels.
	 */
	static float getMinGap(ClipContainer container) {
		return container.barWidth;
	}

	static float getLeftFrameX(ClipContainer container) {
		return container.leftFrameX;
	}

	static void setLeftFrameX(ClipContainer container, float x) {
		container.leftFrameX = x;
	}

	static void setSelectionStart(ClipContainer container, int x) {
		container.selectionStart = x;
	}

	static void setRightFrameX(ClipContainer container, float x) {
		container.rightFrameX = x;
	}
}
