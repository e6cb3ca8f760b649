/*
 * Holder pairing an UploadInfo payload with an integer status, both read and written only through
 * plain accessors.
 */
package com.torvenix.pellanix.basecommons.bean;

public class BaseUploadInfo {

    private UploadInfo content;
    private int status;

    public UploadInfo getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(UploadInfo content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
