package com.torvenix.gamevideo.event;

/** A comment was posted on a video of the favourites (row position, new comment total). */
public class GVRefreshCommentFromFavoriteEvent {
    private int position;
    private int commentNum;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
