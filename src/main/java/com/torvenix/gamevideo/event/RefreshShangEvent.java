package com.torvenix.gamevideo.event;

/** A reward was given on a video of the video home list (row position, beans given). */
public class RefreshShangEvent {
    private int position;
    private int bmdNum;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getBmdNum() {
        return bmdNum;
    }

    public void setBmdNum(int bmdNum) {
        this.bmdNum = bmdNum;
    }
}
