package com.torvenix.gamevideo.event;

/** A comment was posted on a video of the user's own lists (row position, new comment total). */
public class ReleaseCommentEvent {
    private int position;
    private int commentNum;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
