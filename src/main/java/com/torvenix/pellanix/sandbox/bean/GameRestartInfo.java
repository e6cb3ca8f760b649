/*
 * Mutable holder for the data a restart prompt needs: two flags, a skip time and a package name,
 * which default to false, false, 0 and null until set.
 */
package com.torvenix.pellanix.sandbox.bean;

/**
 * 重启弹窗信息
 */
public class GameRestartInfo {
    private boolean isNetWork; // 是否有网
    private boolean isRemoteApk; // 是否是远程应用

    /**
     * No unit or range is enforced, so zero or negative values are stored as given.
     */
    private int skipTime;

    private String packageName;

    public boolean isNetWork() {
        return isNetWork;
    }

    /**
     * The setter drops the "is" prefix, while the getter keeps it as isNetWork.
     */
    public void setNetWork(boolean network) {
        isNetWork = network;
    }

    public boolean isRemoteApk() {
        return isRemoteApk;
    }

    public void setRemoteApk(boolean remoteApk) {
        isRemoteApk = remoteApk;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
