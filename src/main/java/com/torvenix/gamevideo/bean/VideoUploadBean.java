package com.torvenix.gamevideo.bean;

/** A video post of a user kept on the device (table VIDEO_UPLOAD_BEAN); a draft until it is sent. */
public class VideoUploadBean {

    private Long id;
    private long userId;
    private boolean isDraft;
    private String description;

    public VideoUploadBean() {
    }

    public VideoUploadBean(Long id, long userId, boolean isDraft, String description) {
        this.id = id;
        this.userId = userId;
        this.isDraft = isDraft;
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
