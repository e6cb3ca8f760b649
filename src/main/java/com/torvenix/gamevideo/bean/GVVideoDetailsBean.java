package com.torvenix.gamevideo.bean;

import java.util.List;

/**
 * One video's detail page: the video (address, cover, size, title), its author (id, nick, head and frame,
 * titles), its counts (likes, comments, beans rewarded), whether the signed-in user follows the author and
 * likes the video ("1" yes, "0" no), and the linked game (id, name, icon, package, version, download, jump rule).
 */
public class GVVideoDetailsBean {
    private int id;
    private String title;
    private String video_url;
    private String video_cover_img;
    private String width;
    private String height;
    private String video_user_id;
    private String video_user_nick;
    private String video_head_url;
    private GVFansBean.HeadFrame head_frame;
    private List<TitleInfosBean> title_infos;
    private int like_num;
    private int comment_num;
    private int bm_dou_num;
    private String is_follow;
    private String is_praise;
    private String app_id;
    private String app_name;
    private String app_icon;
    private String package_name;
    private String version_code;
    private String download_url;
    private String jump_rule;

    public static class TitleInfosBean {
        private String url;
        private int height;
        private int weight;

        public String getUrl() {
            return url;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getVideo_user_id() {
        return video_user_id;
    }

    public String getVideo_user_nick() {
        return video_user_nick;
    }

    public String getVideo_head_url() {
        return video_head_url;
    }

    public GVFansBean.HeadFrame getHead_frame() {
        return head_frame;
    }

    public List<TitleInfosBean> getTitle_infos() {
        return title_infos;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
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

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getJump_rule() {
        return jump_rule;
    }
}
