/*
 * Mutable holder for one media item's descriptive fields, filled through setters; only title,
 * artist, album and size have getters here, and visible starts out true.
 */
package com.like.video.maker.slowmotion.data;

public class MediaInfo {

    /**
     * Defaults to true, so a new item counts as visible until something clears it.
     */
    public boolean visible = true;
    String thumbnail;
    String title;
    String artist;
    /**
     * Public, so it can be set without setSize.
     */
    public double size;
    long duration;
    String label;
    String album;
    /**
     * coverPath and startTime are private and have setters but no getters in this class.
     */
    private String coverPath;
    private long startTime;

    public String getTitle() {
        return title;
    }

    public void setSize(double size) {
        this.size = size;
    }


    public void setStartTime(long start) {
        this.startTime = start;
    }


    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }


    public String getArtist() {
        return artist;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getAlbum() {
        return album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }


    public double getSize() {
        return size;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }


}
