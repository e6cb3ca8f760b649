package com.torvenix.pellanix.appcenter.data.bean.home;

/** The user's sign-in state: the points they may collect. */
public class UserSignInfo {
    private int pointAmount;
    private int signDays;
    private int signStatus;

    public int getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(int pointAmount) {
        this.pointAmount = pointAmount;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}
