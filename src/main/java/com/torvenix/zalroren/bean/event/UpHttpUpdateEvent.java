/*
 * Plain event that carries a success flag and the AppWebDiskInfo it refers to. Both are set by the
 * constructor and stay public and mutable.
 */
package com.torvenix.zalroren.bean.event;

import com.pellanix.greendaolib.bean.AppWebDiskInfo;

/**
 * 后台APP更新结果
 */
public class UpHttpUpdateEvent {
    /** true:成功 ; false:失败*/
    public boolean isSuccess;
    public AppWebDiskInfo appWebDiskInfo;

    public UpHttpUpdateEvent(boolean isSuccess, AppWebDiskInfo appWebDiskInfo) {
        this.isSuccess = isSuccess;
        this.appWebDiskInfo = appWebDiskInfo;
    }
}
