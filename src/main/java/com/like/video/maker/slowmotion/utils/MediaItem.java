/*
 * Describes one picked media file by path, name, thumbnail, duration, label and id; the label
 * starts empty and the selected flag starts false.
 */
package com.like.video.maker.slowmotion.utils;

public class MediaItem {
    private String path;
    private String name;
    private String thumbnail;
    private String duration;
    private String label = "";
    private Boolean selected = false;
    private String id;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Equality looks only at the name, so two items with the same name but different paths or ids
     * are equal, and contains and remove on lists of them behave that way. A null name on this
     * item throws NullPointerException, while a null name on the other item gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) obj;
            return getName().equals(mediaItem.getName());
        } else {
            return false;
        }
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
