package com.torvenix.pellanix.usercenter.bean;

import java.util.List;

/**
 * The detail card of a VIP privilege: its name, title and introduction, the level it needs (and
 * the user's level, set by the screen), a table of what it gives, and where it leads.
 */
public class OpenDetails {

    private int id;
    private String code;
    private String privilegeName;
    private String openTitle;
    private String openIntroduce;
    private int level;
    private int currentVipLevel;
    private String newJumpUrl;
    private List<TableView> tableViews;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getOpenTitle() {
        return openTitle;
    }

    public void setOpenTitle(String openTitle) {
        this.openTitle = openTitle;
    }

    public String getOpenIntroduce() {
        return openIntroduce;
    }

    public void setOpenIntroduce(String openIntroduce) {
        this.openIntroduce = openIntroduce;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    public void setCurrentVipLevel(int currentVipLevel) {
        this.currentVipLevel = currentVipLevel;
    }

    public String getNewJumpUrl() {
        return newJumpUrl;
    }

    public void setNewJumpUrl(String newJumpUrl) {
        this.newJumpUrl = newJumpUrl;
    }

    public List<TableView> getTableViews() {
        return tableViews;
    }

    public void setTableViews(List<TableView> tableViews) {
        this.tableViews = tableViews;
    }
}
