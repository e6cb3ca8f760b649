package com.torvenix.community.bean;

import java.io.Serializable;

/**
 * 从回复框打开发帖页时带过去的内容
 */
public class ReplyIntentBean implements Serializable {
    private long sectionId;
    private long postId;
    private String content = "";
    private long postCommentId;
    private long repliedUserId;
    private String repliedName = "";
    private String replinedContent = "";

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPostCommentId() {
        return postCommentId;
    }

    public void setPostCommentId(long postCommentId) {
        this.postCommentId = postCommentId;
    }

    public long getRepliedUserId() {
        return repliedUserId;
    }

    public void setRepliedUserId(long repliedUserId) {
        this.repliedUserId = repliedUserId;
    }

    public String getRepliedName() {
        return repliedName;
    }

    public void setRepliedName(String repliedName) {
        this.repliedName = repliedName;
    }

    public String getReplinedContent() {
        return replinedContent;
    }

    public void setReplinedContent(String replinedContent) {
        this.replinedContent = replinedContent;
    }
}
