/*
 * Plain event that pairs a background-update flag with an AppWebDiskInfo; its fields are public
 * and can be changed.
 */
package com.torvenix.zalroren.bean.event;

import com.pellanix.greendaolib.bean.AppWebDiskInfo;

/**
 * 后台更新事件
 */
public class BackstageUpAppEvent {
    public boolean backstageUp;
    public AppWebDiskInfo appWebDiskInfo;

    /**
     * The constructor does not set updateType, so it holds 0 until a caller assigns it.
     */
    public int updateType;
    public BackstageUpAppEvent(boolean backstageUp, AppWebDiskInfo appWebDiskInfo) {
        this.backstageUp = backstageUp;
        this.appWebDiskInfo = appWebDiskInfo;
    }
}
