package com.torvenix.gamevideo.event;

/** Beans were rewarded to the video on its detail page (bmdNum: how many). */
public class VideoDetailShangEvent {
    private int bmdNum;

    public int getBmdNum() {
        return bmdNum;
    }

    public void setBmdNum(int bmdNum) {
        this.bmdNum = bmdNum;
    }
}
