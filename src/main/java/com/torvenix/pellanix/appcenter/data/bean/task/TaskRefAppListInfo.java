package com.torvenix.pellanix.appcenter.data.bean.task;

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import java.util.List;

/** A game of a time-limited task, with the user's progress. */
public class TaskRefAppListInfo {
    private int appId;
    private String appName;
    private String icon;
    private List<AppCornerMarkEntity> appCornerMarks;
    private int taskStatus;
    private int userRechargeAmount;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getUserRechargeAmount() {
        return userRechargeAmount;
    }

    public void setUserRechargeAmount(int userRechargeAmount) {
        this.userRechargeAmount = userRechargeAmount;
    }
}
