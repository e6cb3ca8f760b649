/*
 * Lists the four kinds of script record; each carries a Chinese label that the edit dialogs put
 * into their titles.
 */
package com.syvimex.script.bean;

import java.io.Serializable;

/**
 * 脚本records类型
 */
public enum ScriptRecordType implements Serializable {
    /** 点击操作 */
    CLICK("点击"),
    /** 滑动操作 */
    SWIPE("滑动"),
    /** 文字识别Match */
    TEXT("文字识别"),
    /** 数字识别Match */
    NUMBER("数字识别");

    ScriptRecordType(String value) {
        this.value = value;
    }

    private String value = "";

    public String getValue() {
        return value;
    }
}
