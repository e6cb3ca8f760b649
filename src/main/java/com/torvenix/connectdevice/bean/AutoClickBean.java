package com.torvenix.connectdevice.bean;

import java.io.Serializable;

/**
 * 服务端方案列表的一项：方案 id 和内容 JSON
 */
public class AutoClickBean implements Serializable {
    private long id;
    private String planContent;

    public long getId() {
        return id;
    }

    public String getPlanContent() {
        return planContent;
    }
}
