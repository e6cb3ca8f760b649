package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

import android.graphics.drawable.Drawable;

/** An installed app offered for sharing, with the letter it sorts under. */
public class ApkListBean {
    private String name;
    private String packageName;
    private String appVersion;
    private int appVersionCode;
    private String path;
    private String md5;
    private long appSize;
    private Drawable icon;
    private String letters;
    private boolean isFastOpen;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isFastOpen() {
        return isFastOpen;
    }

    public void setFastOpen(boolean isFastOpen) {
        this.isFastOpen = isFastOpen;
    }
}
