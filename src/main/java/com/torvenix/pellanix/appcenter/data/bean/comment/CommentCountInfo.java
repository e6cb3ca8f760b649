package com.torvenix.pellanix.appcenter.data.bean.comment;

/** Praise and reply counts of a comment. */
public class CommentCountInfo {
    private int praiseCount;
    private int replyCount;

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}
