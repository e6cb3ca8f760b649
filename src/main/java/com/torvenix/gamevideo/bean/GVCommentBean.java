package com.torvenix.gamevideo.bean;

/** A comment in a user's comment list: its text and time, and its video's cover and counts. */
public class GVCommentBean {
    private String content;
    private String create_time;
    private String video_cover_img;
    private int comment_num;
    private int like_num;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getVideo_cover_img() {
        return video_cover_img;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }
}
