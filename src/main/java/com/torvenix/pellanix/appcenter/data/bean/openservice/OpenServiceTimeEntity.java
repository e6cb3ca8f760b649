package com.torvenix.pellanix.appcenter.data.bean.openservice;

/** A date tab of the open-server schedule. */
public class OpenServiceTimeEntity {
    private String openServiceDate;
    private String startTime;
    private String endTime;

    public String getOpenServiceDate() {
        return openServiceDate;
    }

    public void setOpenServiceDate(String openServiceDate) {
        this.openServiceDate = openServiceDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
