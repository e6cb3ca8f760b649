package com.torvenix.gamevideo.event;

/** A comment was posted on a game's video (video id, row position, new comment total). */
public class VideoGameEvent {
    private String videoId;
    private int position;
    private int commentNum;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
