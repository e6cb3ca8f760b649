package com.torvenix.gamevideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A released video under review, opened again to edit its game and title. */
public class GVAuditBean implements Parcelable {
    private int id;
    private long app_id;
    private String app_name;
    private String title;
    private String video_url;
    private String video_cover_img;
    private String sys_state_prompting;

    public GVAuditBean() {
    }

    /**
     * A post of the to-be-published list: its game (the board's id and name), id, cover, video, title and
     * the review's note; the time, tags and review state it is also handed are not kept.
     */
    public GVAuditBean(String forumId, String forumName, int id, String imgUrl, String videoUrl, String title,
                       String createTime, String tags, String auditState, String auditExplain) {
        this.app_id = app.util3.ConfigUtils.toInt(forumId, 0);
        this.app_name = forumName;
        this.id = id;
        this.video_cover_img = imgUrl;
        this.video_url = videoUrl;
        this.title = title;
        this.sys_state_prompting = auditExplain;
    }

    protected GVAuditBean(Parcel in) {
        id = in.readInt();
        app_id = in.readLong();
        app_name = in.readString();
        title = in.readString();
        video_url = in.readString();
        video_cover_img = in.readString();
        sys_state_prompting = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(app_id);
        dest.writeString(app_name);
        dest.writeString(title);
        dest.writeString(video_url);
        dest.writeString(video_cover_img);
        dest.writeString(sys_state_prompting);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GVAuditBean> CREATOR = new Creator<GVAuditBean>() {
        @Override
        public GVAuditBean createFromParcel(Parcel in) {
            return new GVAuditBean(in);
        }

        @Override
        public GVAuditBean[] newArray(int size) {
            return new GVAuditBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public long getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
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

    public String getSys_state_prompting() {
        return sys_state_prompting;
    }
}
