package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * A voucher of a game.
 */
public class AppVoucherEntity implements Serializable {
    private int id;
    private String name;
    private int receiveStatus;
    private int remainNum;
    private int totalNum;
    private String receiveTermStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getReceiveTermStr() {
        return receiveTermStr;
    }

    public void setReceiveTermStr(String receiveTermStr) {
        this.receiveTermStr = receiveTermStr;
    }

}
