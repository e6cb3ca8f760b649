package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * An open-server entry of a game.
 */
public class KaifuEntity implements Serializable {
    private String area;
    private String areaName;
    private String startTime;
    private String openTime;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

}
