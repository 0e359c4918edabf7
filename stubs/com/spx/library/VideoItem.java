// Stand-in for com.spx.library.VideoItem (shaopx VideoClipEditViewTest library): the picked video; its path is null
// when the media store has no row for the Uri.
package com.spx.library;

public final class VideoItem {
    private final String path;

    VideoItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
