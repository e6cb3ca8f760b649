package com.torvenix.gamevideo.bean;

import java.util.List;

/**
 * A user's short-video page: name, head and frame, titles, counts (likes received, follows, fans,
 * videos, liked videos, comments) and whether the signed-in user follows them (0 no, 1 yes, 2 both ways);
 * on the user's own page also the beans earned and the videos passed and under review.
 */
public class GVUserBean {
    private String user_id;
    private String user_nick;
    private String head_url;
    private GVFansBean.HeadFrame head_frame;
    private List<TitleInfosBean> title_infos;
    private int praise_num;
    private int user_follow_num;
    private int follow_user_num;
    private int video_num;
    private int like_num;
    private int comment_num;
    private int follow_state;
    private int profit_num;
    private int audit_pass_num;
    private int in_audit_num;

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

    public List<TitleInfosBean> getTitle_infos() {
        return title_infos;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getUser_follow_num() {
        return user_follow_num;
    }

    public void setUser_follow_num(int user_follow_num) {
        this.user_follow_num = user_follow_num;
    }

    public int getFollow_user_num() {
        return follow_user_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public int getProfit_num() {
        return profit_num;
    }

    public int getAudit_pass_num() {
        return audit_pass_num;
    }

    public int getIn_audit_num() {
        return in_audit_num;
    }

    /** A title the user wears: its image and size. */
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
}
