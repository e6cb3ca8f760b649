package com.torvenix.pellanix.basecommons.bean.up;

/**
 * An uploader's profile.
 */
public class UpUserInfoEntity {
    private long userId;
    private String nickname;
    private String avatar;
    private int upUserFlag;
    private int vipLevel;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public int getUpUserFlag() {
        return upUserFlag;
    }

    public void setUpUserFlag(int upUserFlag) {
        this.upUserFlag = upUserFlag;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

}
