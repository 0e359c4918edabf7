/*
 * Holds one album for display: its url, title and subtitle, its MediaItem list and a separate
 * counter. The counter is not tied to the list: incrementCount raises it by one from 0 whatever
 * items holds, and setItems leaves it unchanged.
 */
package com.like.video.maker.slowmotion.utils;

import java.util.List;

public class Album {
    private String url;
    private String title;
    private String subtitle;

    private List<MediaItem> items;
    private int count = 0;

    public void incrementCount() {
        count++;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public String getUrl() {
        return url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }


}
