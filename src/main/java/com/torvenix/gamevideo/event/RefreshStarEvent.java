package com.torvenix.gamevideo.event;

/** A like changed on a video of the video home list (row position, like change). */
public class RefreshStarEvent {
    private int position;
    private int starNum;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
