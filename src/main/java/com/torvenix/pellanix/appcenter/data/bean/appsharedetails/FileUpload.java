package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** A multipart upload in progress: the part it has reached. */
public class FileUpload {
    private String uploadId;
    private String objectKey;
    private int index;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
