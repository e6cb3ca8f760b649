package com.forum.core.data.model.bean;

import java.io.Serializable;

/** A user who can be @-mentioned: id, nickname, head image and whether it is ticked. */
public class SearchUserBean implements Serializable {
    private String userId;
    private String nickname;
    private String avatar;
    private boolean selected;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
