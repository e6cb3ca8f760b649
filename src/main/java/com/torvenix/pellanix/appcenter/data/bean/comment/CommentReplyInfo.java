package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.util.List;

/** A comment with its first page of replies (comment details). */
public class CommentReplyInfo {
    private int id;
    private int userId;
    private int targetId;
    private String content;
    private float score;
    private long createTime;
    private String auditState;
    private int lightState;
    private int praise;
    private int tag;
    private int whetherBiu;
    private String ipAddr;
    private String officeReplyContent;
    private CommentUserInfo userInfo;
    private CommentCountInfo commentCount;
    private CommentRewardInfo commentReward;
    private List<CommentFileListInfo> commentFileList;
    private List<CommentReplyListInfo> replyList;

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

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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

    public int getWhetherBiu() {
        return whetherBiu;
    }

    public void setWhetherBiu(int whetherBiu) {
        this.whetherBiu = whetherBiu;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getOfficeReplyContent() {
        return officeReplyContent;
    }

    public void setOfficeReplyContent(String officeReplyContent) {
        this.officeReplyContent = officeReplyContent;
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

    public List<CommentReplyListInfo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentReplyListInfo> replyList) {
        this.replyList = replyList;
    }
}
