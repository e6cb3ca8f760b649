/*
 * Mutable holder for one image in up to three forms: a Bitmap, a Uri and a URL string. Each setter
 * stores the reference it is given without checks, and every field starts null.
 */
package com.torvenix.zalroren.bean;

import android.graphics.Bitmap;
import android.net.Uri;

public class AppUpImageBean {

    private Bitmap bitmap;

    private Uri uri;
    private String imageUrl;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
