package com.torvenix.pellanix.bean;

/**
 * The user's VIP state.
 */
public class VipStatusBean {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
