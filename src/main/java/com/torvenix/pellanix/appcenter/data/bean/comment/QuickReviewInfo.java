package com.torvenix.pellanix.appcenter.data.bean.comment;

/** A ready-made short review offered when commenting. */
public class QuickReviewInfo {
    private int id;
    private String content;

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
}
