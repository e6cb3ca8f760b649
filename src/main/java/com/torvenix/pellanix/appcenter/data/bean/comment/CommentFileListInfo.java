package com.torvenix.pellanix.appcenter.data.bean.comment;

/** An image attached to a comment. */
public class CommentFileListInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
