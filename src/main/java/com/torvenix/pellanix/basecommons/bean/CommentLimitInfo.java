package com.torvenix.pellanix.basecommons.bean;

/**
 * What a user needs before commenting.
 */
public class CommentLimitInfo {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
