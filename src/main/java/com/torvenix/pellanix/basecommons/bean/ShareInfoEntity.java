package com.torvenix.pellanix.basecommons.bean;

/**
 * What to share for a game: a text and the link the app id is appended to.
 */
public class ShareInfoEntity {
    private String content;
    private String linkUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
