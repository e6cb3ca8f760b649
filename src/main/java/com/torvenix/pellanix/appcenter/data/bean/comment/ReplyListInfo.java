package com.torvenix.pellanix.appcenter.data.bean.comment;

/** A reply shown under a comment in the lists. */
public class ReplyListInfo {
    private int id;
    private int userId;
    private String userName;
    private String replayUserName;
    private String content;
    private int tag;
    private int vipLevel;
    private int officeReply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReplayUserName() {
        return replayUserName;
    }

    public void setReplayUserName(String replayUserName) {
        this.replayUserName = replayUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getOfficeReply() {
        return officeReply;
    }

    public void setOfficeReply(int officeReply) {
        this.officeReply = officeReply;
    }
}
