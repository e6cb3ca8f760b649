package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The details of a reported comment. */
public class ReportDetailsInfo {
    private int id;
    private String content;
    private String reason;
    private String avatar;
    private String nickname;
    private java.util.List<CommentFileListInfo> commentFiles;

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

    public java.util.List<CommentFileListInfo> getCommentFiles() {
        return commentFiles;
    }

    public void setCommentFiles(java.util.List<CommentFileListInfo> commentFiles) {
        this.commentFiles = commentFiles;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
