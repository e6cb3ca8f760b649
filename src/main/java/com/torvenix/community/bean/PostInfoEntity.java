package com.torvenix.community.bean;

import java.util.List;

import runtime.Nullable;

public final class PostInfoEntity {

    @Nullable
    private String approveReason;
    private int approveStatus;

    @Nullable
    private String content;

    @Nullable
    private String createTime;
    private int essencePostStatus;

    @Nullable
    private String homePostTitle;
    private int id;

    @Nullable
    private String ip;

    @Nullable
    private String ipAddr;
    private int officialPostStatus;
    private long plateId;

    @Nullable
    private List<PostSendAppBean> postApps;
    private long postCommentId;

    /** 被回复的用户（回复才有） */
    private long repliedUserId;

    @Nullable
    private PostStatisticsEntity postCount;
    private long postId;

    @Nullable
    private List<PostImagesEntity> postImages;

    @Nullable
    private List<PostQuotesDetailEntity> postQuotes;

    @Nullable
    private List<PostVideosEntity> postVideos;

    @Nullable
    private String rejectReason;
    private int replyCount;
    private int state;
    private int tag;

    @Nullable
    private String title;
    private int topPostStatus;
    private int type;
    private int upvoteCount;

    @Nullable
    public final String getApproveReason() {
        return this.approveReason;
    }

    public final int getApproveStatus() {
        return this.approveStatus;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    public final int getEssencePostStatus() {
        return this.essencePostStatus;
    }

    @Nullable
    public final String getHomePostTitle() {
        return this.homePostTitle;
    }

    public final int getId() {
        return this.id;
    }

    @Nullable
    public final String getIp() {
        return this.ip;
    }

    @Nullable
    public final String getIpAddr() {
        return this.ipAddr;
    }

    public final int getOfficialPostStatus() {
        return this.officialPostStatus;
    }

    public final long getPlateId() {
        return this.plateId;
    }

    @Nullable
    public final List<PostSendAppBean> getPostApps() {
        return this.postApps;
    }

    public final long getRepliedUserId() {
        return this.repliedUserId;
    }

    public final void setRepliedUserId(long repliedUserId) {
        this.repliedUserId = repliedUserId;
    }

    public final long getPostCommentId() {
        return this.postCommentId;
    }

    @Nullable
    public final PostStatisticsEntity getPostCount() {
        return this.postCount;
    }

    public final long getPostId() {
        return this.postId;
    }

    @Nullable
    public final List<PostImagesEntity> getPostImages() {
        return this.postImages;
    }

    @Nullable
    public final List<PostQuotesDetailEntity> getPostQuotes() {
        return this.postQuotes;
    }

    @Nullable
    public final List<PostVideosEntity> getPostVideos() {
        return this.postVideos;
    }

    @Nullable
    public final String getRejectReason() {
        return this.rejectReason;
    }

    public final int getReplyCount() {
        return this.replyCount;
    }

    public final int getState() {
        return this.state;
    }

    public final int getTag() {
        return this.tag;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final int getTopPostStatus() {
        return this.topPostStatus;
    }

    public final int getType() {
        return this.type;
    }

    public final int getUpvoteCount() {
        return this.upvoteCount;
    }

    public final void setApproveReason(@Nullable String approveReason) {
        this.approveReason = approveReason;
    }

    public final void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setEssencePostStatus(int essencePostStatus) {
        this.essencePostStatus = essencePostStatus;
    }

    public final void setHomePostTitle(@Nullable String homePostTitle) {
        this.homePostTitle = homePostTitle;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIp(@Nullable String ip) {
        this.ip = ip;
    }

    public final void setIpAddr(@Nullable String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public final void setOfficialPostStatus(int officialPostStatus) {
        this.officialPostStatus = officialPostStatus;
    }

    public final void setPlateId(long plateId) {
        this.plateId = plateId;
    }

    public final void setPostApps(@Nullable List<PostSendAppBean> postApps) {
        this.postApps = postApps;
    }

    public final void setPostCommentId(long postCommentId) {
        this.postCommentId = postCommentId;
    }

    public final void setPostCount(@Nullable PostStatisticsEntity postCount) {
        this.postCount = postCount;
    }

    public final void setPostId(long postId) {
        this.postId = postId;
    }

    public final void setPostImages(@Nullable List<PostImagesEntity> postImages) {
        this.postImages = postImages;
    }

    public final void setPostQuotes(@Nullable List<PostQuotesDetailEntity> postQuotes) {
        this.postQuotes = postQuotes;
    }

    public final void setPostVideos(@Nullable List<PostVideosEntity> postVideos) {
        this.postVideos = postVideos;
    }

    public final void setRejectReason(@Nullable String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public final void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTag(int tag) {
        this.tag = tag;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTopPostStatus(int topPostStatus) {
        this.topPostStatus = topPostStatus;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpvoteCount(int upvoteCount) {
        this.upvoteCount = upvoteCount;
    }
}
