package com.torvenix.virutalbox_floating.bean;

/**
 * Whether a float tool is blocked for the running game, with the text shown instead.
 */
public class BlackListInfo {
    private int isBlack;
    private int type;
    private String tips;

    public int getIsBlack() {
        return isBlack;
    }

    public int getType() {
        return type;
    }

    /** The text shown when the tool is blocked. */
    public String getContent() {
        return tips;
    }
}
