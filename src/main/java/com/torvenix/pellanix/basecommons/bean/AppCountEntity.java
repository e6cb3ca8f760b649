package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * Counters of a game.
 */
public class AppCountEntity implements Serializable {
    private int heatNumber;
    private int downloadNum;
    private long h5PlayNum;

    public int getHeatNumber() {
        return heatNumber;
    }

    public void setHeatNumber(int heatNumber) {
        this.heatNumber = heatNumber;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public long getH5PlayNum() {
        return h5PlayNum;
    }

    public void setH5PlayNum(long h5PlayNum) {
        this.h5PlayNum = h5PlayNum;
    }

}
