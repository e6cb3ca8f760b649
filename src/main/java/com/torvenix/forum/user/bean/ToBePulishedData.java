package com.torvenix.forum.user.bean;

/**
 * A video post of the signed-in user that is not public yet: its board, title, cover and video,
 * when it was sent and its review (audit_state "3" turned down, with audit_explain).
 */
public class ToBePulishedData {

    private String forum_id;
    private String forum_name;
    private String target_id;
    private String title;
    private String create_time;
    private String audit_state;
    private String audit_explain;
    private VideoData video_data;

    public String getForum_id() {
        return forum_id;
    }

    public String getForum_name() {
        return forum_name;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public String getAudit_explain() {
        return audit_explain;
    }

    public VideoData getVideo_data() {
        return video_data;
    }

    public static class VideoData {
        private String img_url;
        private String video_url;

        public String getImg_url() {
            return img_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
