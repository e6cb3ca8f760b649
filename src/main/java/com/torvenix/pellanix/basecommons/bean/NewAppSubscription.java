package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The user's reservation of a new game.
 */
public class NewAppSubscription implements Serializable {
    private int state;
    private String subscriptionEndTime;
    private String endTime;
    private int subscriptionUsers;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSubscriptionEndTime() {
        return subscriptionEndTime;
    }

    public void setSubscriptionEndTime(String subscriptionEndTime) {
        this.subscriptionEndTime = subscriptionEndTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSubscriptionUsers() {
        return subscriptionUsers;
    }

    public void setSubscriptionUsers(int subscriptionUsers) {
        this.subscriptionUsers = subscriptionUsers;
    }

}
