/*
 * Turns a horizontal swipe on a view into a step through the FilterActivity's filters. ACTION_DOWN
 * stores the start x in the activity's touchStartX. ACTION_UP compares the end x with it and, for
 * a move of more than 100 pixels, calls selectFilter with the previous or next index. The listener
 * shares touchStartX and selectedFilter with the activity, so an UP is measured from the latest
 * DOWN.
 */
package com.like.video.maker.slowmotion.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

class FilterSwipeListener implements View.OnTouchListener {

    final FilterActivity activity;

    FilterSwipeListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float currentX = event.getAxisValue(0);
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = event.getAxisValue(0);
                // Returning true on DOWN makes the view keep sending this gesture's later events,
                // including the UP that decides the swipe.
                return true;
            case MotionEvent.ACTION_UP:
                currentX = event.getAxisValue(0);
                if (currentX > activity.touchStartX) {
                    float xDiff = currentX - activity.touchStartX;
                    if (xDiff > 100.0f) {
                        System.out.println("Left-Right");
                        // A rightward swipe steps back one filter; at index 0 or -1 it does
                        // nothing.
                        if (activity.selectedFilter != -1 && activity.selectedFilter > 0) {
                            activity.selectFilter(activity.selectedFilter - 1);
                        }
                    }
                    return true;
                }
                float xDiff = activity.touchStartX - currentX;
                if (xDiff > 100.0f) {
                    System.out.println("Right-Left");
                    // A leftward swipe steps forward, from -1 to index 0, and stops at the last
                    // drawable. For example, a start of 300 and an end of 150 give a diff of 150;
                    // if filterDrawables.length is at least 4, selectedFilter 2 becomes 3.
                    if (activity.selectedFilter == -1 || activity.selectedFilter < activity.filterDrawables.length - 1) {
                        activity.selectFilter(activity.selectedFilter + 1);
                    }

                }
                return true;
            default:
                // Other actions, such as MOVE, are not consumed.
                return false;
        }
    }


}
