package com.torvenix.gamevideo.bean;

/** A video row of the game-video search results. */
public class GVSearchVideoBean {
    private int id;
    private String is_praise;
    private int like_num;
    private String share_num;
    private int comment_num;
    private int bm_dou_num;
    private String video_url;
    private String video_cover_img;
    private String width;
    private String height;
    private String jump_rule;
    private int app_id;
    private GVFansBean.HeadFrame head_frame;
    private String video_user_id;
    private String video_head_url;
    private String video_user_nick;
    private String content;

    public int getId() {
        return id;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getBm_dou_num() {
        return bm_dou_num;
    }

    public void setBm_dou_num(int bm_dou_num) {
        this.bm_dou_num = bm_dou_num;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_cover_img() {
        return video_cover_img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getJump_rule() {
        return jump_rule;
    }

    public int getApp_id() {
        return app_id;
    }

    public GVFansBean.HeadFrame getHead_frame() {
        return head_frame;
    }

    public String getVideo_user_id() {
        return video_user_id;
    }

    public String getVideo_head_url() {
        return video_head_url;
    }

    public String getVideo_user_nick() {
        return video_user_nick;
    }

    public String getContent() {
        return content;
    }
}
