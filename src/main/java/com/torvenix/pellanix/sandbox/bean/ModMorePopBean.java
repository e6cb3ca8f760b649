/*
 * Holds an image id, a name, a text color and an update flag. Each of the three constructors sets
 * the first two, and optionally sets one of the other two.
 */
package com.torvenix.pellanix.sandbox.bean;

public class ModMorePopBean {
    private int imgId;
    private String name;
    /**
     * Default color, fully opaque through its 0xFF alpha byte; the two-argument and boolean
     * constructors keep it.
     */
    private int textColor = 0xFF505050;
    private boolean isUpdate = false;

    public ModMorePopBean(int imgId, String name) {
        this.imgId = imgId;
        this.name = name;
    }

    public ModMorePopBean(int imgId, String name, int textColor) {
        this.imgId = imgId;
        this.name = name;
        this.textColor = textColor;
    }

    /**
     * No constructor sets both a custom color and the update flag; call setTextColor afterwards
     * when both are needed.
     */
    public ModMorePopBean(int imgId, String name, boolean isUpdate) {
        this.imgId = imgId;
        this.name = name;
        this.isUpdate = isUpdate;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
