package com.torvenix.gamevideo.event;

/** A comment was posted on a video of the video home list (row position, new comment total). */
public class RefreshCommentEvent {
    private int position;
    private int commentNum;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
