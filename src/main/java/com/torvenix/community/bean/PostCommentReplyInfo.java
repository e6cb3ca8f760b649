/*
 * Carries one reply to a post comment together with what is shown alongside it: the reply entity,
 * its author's user info, the nickname being replied to, a reply count, an upvote flag, and lists
 * of attached app entries, upvoted app entries, images and quotes. Each accessor reads or writes
 * its field directly. Lists are therefore shared by reference with whoever set them, and nothing
 * is checked or copied.
 */
package com.torvenix.community.bean;

import java.util.List;

public final class PostCommentReplyInfo {

    private PostInfoEntity postCommentReply;

    private String repliedNickName;

    private List<PostAppVosEntity> replyAppVos;

    /**
     * Boxed, so it stays null until set instead of defaulting to zero, and callers that unbox it
     * must handle that.
     */
    private Integer replyCount;

    private List<PostImagesEntity> replyImages;

    private List<PostQuotesEntity> replyPostQuotes;

    private List<PostUpAppVosEntity> replyUpAppVos;

    /**
     * Also a boxed Integer left null when unset, and this class gives its values no meaning of its
     * own.
     */
    private Integer upvoteFlag;

    private CommunityUserInfoEntity userInfoVo;


    public final PostInfoEntity getPostCommentReply() {
        return postCommentReply;
    }

    public final void setPostCommentReply(PostInfoEntity postCommentReply) {
        this.postCommentReply = postCommentReply;
    }

    public final String getRepliedNickName() {
        return repliedNickName;
    }

    public final void setRepliedNickName(String repliedNickName) {
        this.repliedNickName = repliedNickName;
    }

    public final List<PostAppVosEntity> getReplyAppVos() {
        return replyAppVos;
    }

    public final void setReplyAppVos(List<PostAppVosEntity> replyAppVos) {
        this.replyAppVos = replyAppVos;
    }

    public final Integer getReplyCount() {
        return replyCount;
    }

    public final void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public final List<PostImagesEntity> getReplyImages() {
        return replyImages;
    }

    public final void setReplyImages(List<PostImagesEntity> replyImages) {
        this.replyImages = replyImages;
    }

    public final List<PostQuotesEntity> getReplyPostQuotes() {
        return replyPostQuotes;
    }

    public final void setReplyPostQuotes(List<PostQuotesEntity> replyPostQuotes) {
        this.replyPostQuotes = replyPostQuotes;
    }

    public final List<PostUpAppVosEntity> getReplyUpAppVos() {
        return replyUpAppVos;
    }

    public final void setReplyUpAppVos(List<PostUpAppVosEntity> replyUpAppVos) {
        this.replyUpAppVos = replyUpAppVos;
    }

    public final Integer getUpvoteFlag() {
        return upvoteFlag;
    }

    public final void setUpvoteFlag(Integer upvoteFlag) {
        this.upvoteFlag = upvoteFlag;
    }

    public final CommunityUserInfoEntity getUserInfoVo() {
        return userInfoVo;
    }

    public final void setUserInfoVo(CommunityUserInfoEntity userInfoVo) {
        this.userInfoVo = userInfoVo;
    }

}
