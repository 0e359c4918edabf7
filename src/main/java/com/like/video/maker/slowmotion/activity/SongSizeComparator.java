/*
 * Orders MediaInfo entries for SongListActivity by comparing their getSize() values as boxed
 * Doubles.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.data.MediaInfo;

import java.util.Comparator;

/**
 * Sorts ascending by getSize(), not by title. Double.compareTo places NaN after every number.
 */
class SongSizeComparator implements Comparator<MediaInfo> {
    final SongListActivity activity;

    SongSizeComparator(SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(MediaInfo o1, MediaInfo o2) {
        // For example, sizes 3.5 and 2 give a positive result, so the size-2 entry sorts first;
        // Double.compareTo also puts -0.0 before 0.0.
        return Double.valueOf(o1.getSize()).compareTo(Double.valueOf(o2.getSize()));

    }
}
