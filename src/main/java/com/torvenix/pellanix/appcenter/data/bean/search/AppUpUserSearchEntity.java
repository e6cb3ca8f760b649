package com.torvenix.pellanix.appcenter.data.bean.search;

import java.util.List;

/** A user found by the search, with the resources they shared. */
public class AppUpUserSearchEntity {
    private long id;
    private int vipLevel;
    private int growthLevel;
    private int upAppNum;
    private List<String> medals;
    private UserDetail userDetail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getGrowthLevel() {
        return growthLevel;
    }

    public void setGrowthLevel(int growthLevel) {
        this.growthLevel = growthLevel;
    }

    public int getUpAppNum() {
        return upAppNum;
    }

    public void setUpAppNum(int upAppNum) {
        this.upAppNum = upAppNum;
    }

    public List<String> getMedals() {
        return medals;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public static class UserDetail {
        private String avatar;
        private String nickname;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
