package com.torvenix.gamevideo.bean;

/** A reply under a video comment: who wrote it, to whom, its text, time and likes. */
public class GVCommentReply {
    private int id;
    private String comment_id;
    private String user_id;
    private String user_nick;
    private String by_user_nick;
    private String head_url;
    private GVFansBean.HeadFrame head_frame;
    private String content;
    private String create_time;
    private int praise_num;
    private String is_praise;

    public int getId() {
        return id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getBy_user_nick() {
        return by_user_nick;
    }

    public String getHead_url() {
        return head_url;
    }

    public GVFansBean.HeadFrame getHead_frame() {
        return head_frame;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }
}
