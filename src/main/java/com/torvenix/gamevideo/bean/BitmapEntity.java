package com.torvenix.gamevideo.bean;

import android.graphics.Bitmap;

/** A video on the phone, as the video list shows it: title, file, size, thumbnail (file or frame), duration in ms. */
public class BitmapEntity {
    private final String name;
    private final String uri;
    private final long size;
    private final String uri_thumb;
    private final long duration;
    private final Bitmap bitmap;

    public BitmapEntity(String name, String uri, long size, String uri_thumb, long duration, Bitmap bitmap) {
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.uri_thumb = uri_thumb;
        this.duration = duration;
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public String getUri_thumb() {
        return uri_thumb;
    }

    public long getDuration() {
        return duration;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
