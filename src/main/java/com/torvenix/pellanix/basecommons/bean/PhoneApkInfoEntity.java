package com.torvenix.pellanix.basecommons.bean;

import android.graphics.drawable.Drawable;

/**
 * An APK installed on the phone.
 */
public class PhoneApkInfoEntity {
    private Drawable icon;
    private String imageUrl;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
