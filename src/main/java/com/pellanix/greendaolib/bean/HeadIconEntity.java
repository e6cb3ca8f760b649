/*
 * Pairs a user id with a head icon string. getUserName and setUserName are aliases that read and
 * write the same userId as getUserId and setUserId.
 */
package com.pellanix.greendaolib.bean;

public class HeadIconEntity {

    //用户id
    private long userId;
    //用户头像
    private String headIcon;

    public HeadIconEntity(long userId, String headIcon) {
        this.userId = userId;
        this.headIcon = headIcon;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Despite its name, this returns the long userId, not a name.
     */
    public long getUserName() {
        return userId;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(long userId) {
        this.userId = userId;
    }

    public HeadIconEntity() {
    }
}
