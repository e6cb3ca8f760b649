package com.torvenix.pellanix.basecommons.bean.up;

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

/**
 * A resource shared by an uploader.
 */
public class UpUserResInfoBean {
    private long sourceAppId;
    private String name;
    private String icon;
    private String features;
    private String wordCommand;
    private String shareUrl;
    private int startMode;
    private int supportSecondPlay;
    private int categoryId;
    private int authStatus;
    private int status;
    private AppPackageEntity androidPackage;
    private UpUserInfoEntity upUserInfoVo;

    public long getSourceAppId() {
        return sourceAppId;
    }

    public void setSourceAppId(long sourceAppId) {
        this.sourceAppId = sourceAppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getWordCommand() {
        return wordCommand;
    }

    public void setWordCommand(String wordCommand) {
        this.wordCommand = wordCommand;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getSupportSecondPlay() {
        return supportSecondPlay;
    }

    public void setSupportSecondPlay(int supportSecondPlay) {
        this.supportSecondPlay = supportSecondPlay;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AppPackageEntity getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(AppPackageEntity androidPackage) {
        this.androidPackage = androidPackage;
    }

    public UpUserInfoEntity getUpUserInfoVo() {
        return upUserInfoVo;
    }

    public void setUpUserInfoVo(UpUserInfoEntity upUserInfoVo) {
        this.upUserInfoVo = upUserInfoVo;
    }

}
