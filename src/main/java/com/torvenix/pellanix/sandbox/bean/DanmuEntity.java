/*
 * Holds one danmu entry: its text, an int highlight value and an avatar String.
 */
package com.torvenix.pellanix.sandbox.bean;

public class DanmuEntity {
    private String text;
    private int highlight;
    private String avatar;

    public DanmuEntity() {
    }

    public String getAvatar() {
        return avatar;
    }

    public int getHighlight() {
        return highlight;
    }

    public String getText() {
        return text;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Parameters come as avatar, text, highlight, an order unlike the field order text, highlight,
     * avatar, so swapping the two String arguments still compiles.
     */
    public DanmuEntity(String avatar, String text, int highlight) {
        this.text = text;
        this.highlight = highlight;
        this.avatar = avatar;
    }
}
