/*
 * Serializable record for one selectable reason: an id, module and content text, a platform code
 * and a selection flag, all with plain accessors.
 */
package com.torvenix.pellanix.sandbox.bean;

import java.io.Serializable;

public class ReportReasonEntity implements Serializable {
    private int id;

    private String systemModule;

    private String content;

    private int platformId;    // 平台 1 : 平台举报 2 : 用户举报

    private boolean flag;// 是否选中

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSystemModule() {
        return systemModule;
    }

    public void setSystemModule(String systemModule) {
        this.systemModule = systemModule;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Returns the same field as isFlag, so lookups by either the is- or the get- naming convention
     * reach the flag.
     */
    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
