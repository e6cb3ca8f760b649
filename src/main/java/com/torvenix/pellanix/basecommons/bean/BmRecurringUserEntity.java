package com.torvenix.pellanix.basecommons.bean;

/**
 * The gifts for a returning user.
 */
public class BmRecurringUserEntity {
    private String title;
    private int days;
    private java.util.List<RewardEntity> reward;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public java.util.List<RewardEntity> getReward() {
        return reward;
    }

    public void setReward(java.util.List<RewardEntity> reward) {
        this.reward = reward;
    }

}
