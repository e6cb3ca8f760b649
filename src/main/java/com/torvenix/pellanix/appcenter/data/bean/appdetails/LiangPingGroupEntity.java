package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** Whether the user may light (highlight) comments. */
public class LiangPingGroupEntity {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
