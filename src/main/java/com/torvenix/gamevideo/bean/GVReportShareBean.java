package com.torvenix.gamevideo.bean;

/** A report reason: its id and text; flag marks the one the user picked. */
public class GVReportShareBean {
    private int id;
    private String content;
    private boolean flag;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
