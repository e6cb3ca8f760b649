package com.torvenix.pellanix.basecommons.bean;

/**
 * A count shown on a menu entry.
 */
public class RedNumberInfo {
    private String code;
    private int number;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
