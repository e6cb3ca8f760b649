package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.util.List;

/** One reply in a comment's reply list. */
public class CommentReplyListInfo {
    private int id;
    private int userId;
    private int parentId;
    private int level;
    private String replayUserName;
    private String content;
    private long createTime;
    private String auditState;
    private int lightState;
    private int praise;
    private int tag;
    private String ipAddr;
    private CommentUserInfo userInfo;
    private CommentCountInfo commentCount;
    private CommentRewardInfo commentReward;
    private List<CommentFileListInfo> commentFileList;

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public int getLightState() {
        return lightState;
    }

    public void setLightState(int lightState) {
        this.lightState = lightState;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public CommentUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CommentUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CommentCountInfo getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(CommentCountInfo commentCount) {
        this.commentCount = commentCount;
    }

    public CommentRewardInfo getCommentReward() {
        return commentReward;
    }

    public void setCommentReward(CommentRewardInfo commentReward) {
        this.commentReward = commentReward;
    }

    public List<CommentFileListInfo> getCommentFileList() {
        return commentFileList;
    }

    public void setCommentFileList(List<CommentFileListInfo> commentFileList) {
        this.commentFileList = commentFileList;
    }
}
