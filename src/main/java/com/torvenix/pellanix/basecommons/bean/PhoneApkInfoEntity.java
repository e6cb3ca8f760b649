package com.torvenix.pellanix.basecommons.bean;

import android.graphics.drawable.Drawable;

/**
 * An APK installed on the phone.
 */
public class PhoneApkInfoEntity {
    private Drawable icon;
    private String imageUrl;
    private String name;
    private String packageName;

    public PhoneApkInfoEntity() {
    }

    public PhoneApkInfoEntity(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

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
