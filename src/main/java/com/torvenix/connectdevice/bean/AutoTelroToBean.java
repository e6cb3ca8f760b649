package com.torvenix.connectdevice.bean;

import java.io.Serializable;

/**
 * 连点器的一个点位：类型（点击、长按、滑动…）、名称、位置（滑动时还有终点）、
 * 记录位置时的屏幕尺寸和长按时长
 */
public class AutoTelroToBean implements Serializable {
    private long id;
    private int type;
    private String pointerName;
    private int pointerX;
    private int pointerY;
    private int slideEndPointerX;
    private int slideEndPointerY;
    private int relativePercentX;
    private int relativePercentY;
    private int slideEndRelativePercentX;
    private int slideEndRelativePercentY;
    private int currPhoneX;
    private int currPhoneY;
    private int clickTime;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPointerName(String pointerName) {
        this.pointerName = pointerName;
    }

    public int getPointerX() {
        return pointerX;
    }

    public void setPointerX(int pointerX) {
        this.pointerX = pointerX;
    }

    public int getPointerY() {
        return pointerY;
    }

    public void setPointerY(int pointerY) {
        this.pointerY = pointerY;
    }

    public int getSlideEndPointerX() {
        return slideEndPointerX;
    }

    public void setSlideEndPointerX(int slideEndPointerX) {
        this.slideEndPointerX = slideEndPointerX;
    }

    public int getSlideEndPointerY() {
        return slideEndPointerY;
    }

    public void setSlideEndPointerY(int slideEndPointerY) {
        this.slideEndPointerY = slideEndPointerY;
    }

    public void setRelativePercentX(int relativePercentX) {
        this.relativePercentX = relativePercentX;
    }

    public void setRelativePercentY(int relativePercentY) {
        this.relativePercentY = relativePercentY;
    }

    public void setSlideEndRelativePercentX(int slideEndRelativePercentX) {
        this.slideEndRelativePercentX = slideEndRelativePercentX;
    }

    public void setSlideEndRelativePercentY(int slideEndRelativePercentY) {
        this.slideEndRelativePercentY = slideEndRelativePercentY;
    }

    public void setCurrPhoneX(int currPhoneX) {
        this.currPhoneX = currPhoneX;
    }

    public void setCurrPhoneY(int currPhoneY) {
        this.currPhoneY = currPhoneY;
    }

    public int getClickTime() {
        return clickTime;
    }

    public void setClickTime(int clickTime) {
        this.clickTime = clickTime;
    }
}
