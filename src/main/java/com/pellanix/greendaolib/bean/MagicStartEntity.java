package com.pellanix.greendaolib.bean;

/**
 * A game started in the sandbox, keyed by its package name: whether it is still loading, how long it has
 * played, and whether the user gave feedback or turned the hint off.
 */
public class MagicStartEntity {

    private String packageName;
    private String appId;
    private String name;
    private String icon;
    private boolean loading;
    private boolean isFeedBack;
    private boolean isNoHint;
    private long playerTime;
    private long startTime;

    public MagicStartEntity(String packageName, String appId, String name, String icon, boolean loading, boolean isFeedBack, boolean isNoHint, long playerTime, long startTime) {
        this.packageName = packageName;
        this.appId = appId;
        this.name = name;
        this.icon = icon;
        this.loading = loading;
        this.isFeedBack = isFeedBack;
        this.isNoHint = isNoHint;
        this.playerTime = playerTime;
        this.startTime = startTime;
    }

    public MagicStartEntity() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean getIsFeedBack() {
        return isFeedBack;
    }

    public void setIsFeedBack(boolean isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public boolean getIsNoHint() {
        return isNoHint;
    }

    public void setIsNoHint(boolean isNoHint) {
        this.isNoHint = isNoHint;
    }

    public long getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(long playerTime) {
        this.playerTime = playerTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
