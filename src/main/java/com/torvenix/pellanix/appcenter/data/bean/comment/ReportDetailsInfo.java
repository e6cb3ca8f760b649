package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The details of a reported comment. */
public class ReportDetailsInfo {
    private int id;
    private String content;
    private String reason;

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
