package com.torvenix.gamevideo.bean;

import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.List;

/** A comment on a video (hot or ordinary): author, titles, text, time, likes and its first replies. */
public class GVHotOrdComments {
    private int id;
    private String user_id;
    private String user_nick;
    private String head_url;
    private GVFansBean.HeadFrame head_frame;
    private List<TitleInfo> title_infos;
    private String content;
    private String create_time;
    private int praise_num;
    private String is_praise;
    private List<GVCommentReply> replys;
    private boolean reply_is_more;

    public int getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getHead_url() {
        return head_url;
    }

    public GVFansBean.HeadFrame getHead_frame() {
        return head_frame;
    }

    public List<TitleInfo> getTitle_infos() {
        return title_infos;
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

    public List<GVCommentReply> getReplys() {
        return replys;
    }

    public boolean isReply_is_more() {
        return reply_is_more;
    }
}
