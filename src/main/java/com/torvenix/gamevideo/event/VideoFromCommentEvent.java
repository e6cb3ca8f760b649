package com.torvenix.gamevideo.event;

/** A comment was posted on the video the detail screen shows (new comment total). */
public class VideoFromCommentEvent {
    private int commentNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
