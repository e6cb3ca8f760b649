package com.torvenix.gamevideo.bean;

/**
 * A user in a follow list (the user's fans or the users followed): name, head and its frame, likes,
 * videos, and whether the signed-in user follows them ("0" no, "1" yes, "2" both ways).
 */
public class GVFansBean {
    private String user_id;
    private String user_nick;
    private String head_url;
    private HeadFrame head_frame;
    private int like_num;
    private int video_num;
    private String follow_state;

    public static class HeadFrame {
        private String url;

        public String getUrl() {
            return url;
        }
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

    public HeadFrame getHead_frame() {
        return head_frame;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public String getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(String follow_state) {
        this.follow_state = follow_state;
    }
}
