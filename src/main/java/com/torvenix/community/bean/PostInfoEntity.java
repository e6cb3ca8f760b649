package com.torvenix.community.bean;

import kotlin.Metadata;

import java.util.List;

import runtime.Nullable;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b \n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u001b\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0006\"\u0004\b\u0011\u0010\bR\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0006\"\u0004\b\u0014\u0010\bR\u001a\u0010\u0015\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\f\"\u0004\b\u0017\u0010\u000eR\u001c\u0010\u0018\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u0006\"\u0004\b\u001a\u0010\bR\u001a\u0010\u001b\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\f\"\u0004\b\u001d\u0010\u000eR\u001c\u0010\u001e\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0006\"\u0004\b \u0010\bR\u001c\u0010!\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u0006\"\u0004\b#\u0010\bR\u001a\u0010$\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\f\"\u0004\b&\u0010\u000eR\u001a\u0010'\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\f\"\u0004\b)\u0010\u000eR\"\u0010*\u001a\n\u0012\u0004\u0012\u00020,\u0018\u00010+X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010.\"\u0004\b/\u00100R\u001a\u00101\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u0010\f\"\u0004\b3\u0010\u000eR\u001c\u00104\u001a\u0004\u0018\u000105X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b6\u00107\"\u0004\b8\u00109R\u001a\u0010:\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u0010\f\"\u0004\b<\u0010\u000eR\"\u0010=\u001a\n\u0012\u0004\u0012\u00020>\u0018\u00010+X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b?\u0010.\"\u0004\b@\u00100R\"\u0010A\u001a\n\u0012\u0004\u0012\u00020B\u0018\u00010+X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bC\u0010.\"\u0004\bD\u00100R\"\u0010E\u001a\n\u0012\u0004\u0012\u00020F\u0018\u00010+X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bG\u0010.\"\u0004\bH\u00100R\u001c\u0010I\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u0010\u0006\"\u0004\bK\u0010\bR\u001a\u0010L\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bM\u0010\f\"\u0004\bN\u0010\u000eR\u001a\u0010O\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bP\u0010\f\"\u0004\bQ\u0010\u000eR\u001a\u0010R\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bS\u0010\f\"\u0004\bT\u0010\u000eR\u001c\u0010U\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bV\u0010\u0006\"\u0004\bW\u0010\bR\u001a\u0010X\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bY\u0010\f\"\u0004\bZ\u0010\u000eR\u001a\u0010[\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\\\u0010\f\"\u0004\b]\u0010\u000eR\u001a\u0010^\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b_\u0010\f\"\u0004\b`\u0010\u000e\u00a8\u0006a", d2 = {"Lcom/torvenix/community/bean/PostInfoEntity;", "", "()V", "approveReason", "", "getApproveReason", "()Ljava/lang/String;", "setApproveReason", "(Ljava/lang/String;)V", "approveStatus", "", "getApproveStatus", "()I", "setApproveStatus", "(I)V", "content", "getContent", "setContent", "createTime", "getCreateTime", "setCreateTime", "essencePostStatus", "getEssencePostStatus", "setEssencePostStatus", "homePostTitle", "getHomePostTitle", "setHomePostTitle", "id", "getId", "setId", "ip", "getIp", "setIp", "ipAddr", "getIpAddr", "setIpAddr", "officialPostStatus", "getOfficialPostStatus", "setOfficialPostStatus", "plateId", "getPlateId", "setPlateId", "postApps", "", "Lcom/torvenix/community/bean/PostSendAppBean;", "getPostApps", "()Ljava/util/List;", "setPostApps", "(Ljava/util/List;)V", "postCommentId", "getPostCommentId", "setPostCommentId", "postCount", "Lcom/torvenix/community/bean/PostStatisticsEntity;", "getPostCount", "()Lcom/torvenix/community/bean/PostStatisticsEntity;", "setPostCount", "(Lcom/torvenix/community/bean/PostStatisticsEntity;)V", "postId", "getPostId", "setPostId", "postImages", "Lcom/torvenix/community/bean/PostImagesEntity;", "getPostImages", "setPostImages", "postQuotes", "Lcom/torvenix/community/bean/PostQuotesDetailEntity;", "getPostQuotes", "setPostQuotes", "postVideos", "Lcom/torvenix/community/bean/PostVideosEntity;", "getPostVideos", "setPostVideos", "rejectReason", "getRejectReason", "setRejectReason", "replyCount", "getReplyCount", "setReplyCount", "state", "getState", "setState", "tag", "getTag", "setTag", "title", "getTitle", "setTitle", "topPostStatus", "getTopPostStatus", "setTopPostStatus", "type", "getType", "setType", "upvoteCount", "getUpvoteCount", "setUpvoteCount", "community_release"}, k = 1, mv = {1, 9, 0}, xi = 48)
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
    private int plateId;

    @Nullable
    private List<PostSendAppBean> postApps;
    private int postCommentId;

    @Nullable
    private PostStatisticsEntity postCount;
    private int postId;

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

    public final int getPlateId() {
        return this.plateId;
    }

    @Nullable
    public final List<PostSendAppBean> getPostApps() {
        return this.postApps;
    }

    public final int getPostCommentId() {
        return this.postCommentId;
    }

    @Nullable
    public final PostStatisticsEntity getPostCount() {
        return this.postCount;
    }

    public final int getPostId() {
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

    public final void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public final void setPostApps(@Nullable List<PostSendAppBean> postApps) {
        this.postApps = postApps;
    }

    public final void setPostCommentId(int postCommentId) {
        this.postCommentId = postCommentId;
    }

    public final void setPostCount(@Nullable PostStatisticsEntity postCount) {
        this.postCount = postCount;
    }

    public final void setPostId(int postId) {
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
