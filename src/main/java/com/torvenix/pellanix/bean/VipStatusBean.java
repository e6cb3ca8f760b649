package com.torvenix.pellanix.bean;

/**
 * The user's VIP state.
 */
public class VipStatusBean {
    private int vipLevel;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

}
