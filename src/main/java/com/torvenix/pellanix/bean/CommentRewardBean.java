package com.torvenix.pellanix.bean;

/**
 * The reward for comments.
 */
public class CommentRewardBean {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
