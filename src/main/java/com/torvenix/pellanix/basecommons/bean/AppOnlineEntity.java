package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * When a game went online.
 */
public class AppOnlineEntity implements Serializable {
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
