package com.torvenix.pellanix.basecommons.bean;

/**
 * The anti-addiction switches of the current user, and what the app decided from them.
 */
public class AntiAddictionBean {
    private String downloadLocationSwitch;
    private String modStartSwitch;
    private String gameDownloadSwitch;
    private String countdownSwitch;
    private int countdown;
    private String content;
    private int taskState;
    private int bmdCount;
    private int commonRealNameStatus;
    private int commonAdultStatus;
    private boolean needAntiAddiction;
    private int frameType;
    private int gameAgeAppropriate;

    public String getDownloadLocationSwitch() {
        return downloadLocationSwitch;
    }

    public void setDownloadLocationSwitch(String downloadLocationSwitch) {
        this.downloadLocationSwitch = downloadLocationSwitch;
    }

    public String getModStartSwitch() {
        return modStartSwitch;
    }

    public void setModStartSwitch(String modStartSwitch) {
        this.modStartSwitch = modStartSwitch;
    }

    public String getGameDownloadSwitch() {
        return gameDownloadSwitch;
    }

    public void setGameDownloadSwitch(String gameDownloadSwitch) {
        this.gameDownloadSwitch = gameDownloadSwitch;
    }

    public String getCountdownSwitch() {
        return countdownSwitch;
    }

    public void setCountdownSwitch(String countdownSwitch) {
        this.countdownSwitch = countdownSwitch;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public int getBmdCount() {
        return bmdCount;
    }

    public void setBmdCount(int bmdCount) {
        this.bmdCount = bmdCount;
    }

    public int getCommonRealNameStatus() {
        return commonRealNameStatus;
    }

    public void setCommonRealNameStatus(int commonRealNameStatus) {
        this.commonRealNameStatus = commonRealNameStatus;
    }

    public int getCommonAdultStatus() {
        return commonAdultStatus;
    }

    public void setCommonAdultStatus(int commonAdultStatus) {
        this.commonAdultStatus = commonAdultStatus;
    }

    public boolean getNeedAntiAddiction() {
        return needAntiAddiction;
    }

    public void setNeedAntiAddiction(boolean needAntiAddiction) {
        this.needAntiAddiction = needAntiAddiction;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

}
