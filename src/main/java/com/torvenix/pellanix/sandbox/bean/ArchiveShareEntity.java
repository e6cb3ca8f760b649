package com.torvenix.pellanix.sandbox.bean;

import java.io.Serializable;

/**
 * A shared cloud save shown on the player-save lists: its id, title, screenshot, heat and share date.
 */
public class ArchiveShareEntity implements Serializable {
    private long id;// 分享存档 id
    private String title;// 存档标题
    private String archiveShareScreenshotsUrl;// 存档截图
    private int archiveHeat;// 热度
    private String shareDate;// 分享时间

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArchiveShareScreenshotsUrl() {
        return archiveShareScreenshotsUrl;
    }

    public void setArchiveShareScreenshotsUrl(String archiveShareScreenshotsUrl) {
        this.archiveShareScreenshotsUrl = archiveShareScreenshotsUrl;
    }

    public int getArchiveHeat() {
        return archiveHeat;
    }

    public void setArchiveHeat(int archiveHeat) {
        this.archiveHeat = archiveHeat;
    }

    public String getShareDate() {
        return shareDate;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }
}
