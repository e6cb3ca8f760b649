package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The answer to posting a comment or reply. */
public class CommentSuccessInfo {
    private int id;
    private String tipsContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }
}
