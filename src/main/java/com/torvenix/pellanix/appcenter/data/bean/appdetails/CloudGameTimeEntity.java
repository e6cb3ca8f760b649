package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The cloud-gaming trial time of the user for a game (seconds). */
public class CloudGameTimeEntity {
    private int experienceLimit;
    private long remainTime;
    private long totalTime;
    private String cloudGameUrl;

    public int getExperienceLimit() {
        return experienceLimit;
    }

    public void setExperienceLimit(int experienceLimit) {
        this.experienceLimit = experienceLimit;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getCloudGameUrl() {
        return cloudGameUrl;
    }

    public void setCloudGameUrl(String cloudGameUrl) {
        this.cloudGameUrl = cloudGameUrl;
    }
}
