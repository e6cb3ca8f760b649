package com.gf.p.bean;

import java.io.Serializable;

/**
 * A cloud save another player shared for a game (the shared-save lists of the cloud screens and
 * the in-game float window).
 */
public class CloudArchiveShareVosBean implements Serializable {
    private long id;
    private long shareId;
    private long userId;
    private long appId;
    private String title;
    private String description;
    private String nickname;
    private String avatar;
    private String shareDate;
    private int shareDays;
    private int archiveHeat;
    private int auditStatus;
    private int downloadNum;
    private String newCloudArchivePath;
    private String archiveShareScreenshotsUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShareDate() {
        return shareDate;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public int getShareDays() {
        return shareDays;
    }

    public void setShareDays(int shareDays) {
        this.shareDays = shareDays;
    }

    public int getArchiveHeat() {
        return archiveHeat;
    }

    public void setArchiveHeat(int archiveHeat) {
        this.archiveHeat = archiveHeat;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getNewCloudArchivePath() {
        return newCloudArchivePath;
    }

    public void setNewCloudArchivePath(String newCloudArchivePath) {
        this.newCloudArchivePath = newCloudArchivePath;
    }

    public String getArchiveShareScreenshotsUrl() {
        return archiveShareScreenshotsUrl;
    }

    public void setArchiveShareScreenshotsUrl(String archiveShareScreenshotsUrl) {
        this.archiveShareScreenshotsUrl = archiveShareScreenshotsUrl;
    }
}
