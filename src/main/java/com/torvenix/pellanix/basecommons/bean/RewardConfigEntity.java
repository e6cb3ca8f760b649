package com.torvenix.pellanix.basecommons.bean;

/**
 * The reward configuration.
 */
public class RewardConfigEntity {
    private int maxAmount;

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

}
