package com.torvenix.gamevideo.event;

/** A comment was posted on a video of the search results (row position, new comment total). */
public class GVReleaseCommentFromSearchEvent {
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
