package com.torvenix.gamevideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video post sent back by the review, handed to the release screen to edit and send again: its
 * board, id, cover, video, title, time, tags, review state and the review's note.
 */
public class GVAuditBean implements Parcelable {

    private final String forumId;
    private final String forumName;
    private final int id;
    private final String imgUrl;
    private final String videoUrl;
    private final String title;
    private final String createTime;
    private final String tags;
    private final String auditState;
    private final String auditExplain;

    public GVAuditBean(String forumId, String forumName, int id, String imgUrl, String videoUrl, String title,
                       String createTime, String tags, String auditState, String auditExplain) {
        this.forumId = forumId;
        this.forumName = forumName;
        this.id = id;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.title = title;
        this.createTime = createTime;
        this.tags = tags;
        this.auditState = auditState;
        this.auditExplain = auditExplain;
    }

    protected GVAuditBean(Parcel in) {
        this(in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    public int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(forumId);
        dest.writeString(forumName);
        dest.writeInt(id);
        dest.writeString(imgUrl);
        dest.writeString(videoUrl);
        dest.writeString(title);
        dest.writeString(createTime);
        dest.writeString(tags);
        dest.writeString(auditState);
        dest.writeString(auditExplain);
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
}
