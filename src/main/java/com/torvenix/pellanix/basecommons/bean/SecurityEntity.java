package com.torvenix.pellanix.basecommons.bean;

/**
 * The account security check.
 */
public class SecurityEntity {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
