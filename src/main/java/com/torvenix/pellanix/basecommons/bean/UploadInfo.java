package com.torvenix.pellanix.basecommons.bean;

/**
 * Where uploads go: the OSS buckets and paths for images and APKs.
 */
public class UploadInfo {
    private String imagesBucket;
    private String imagesUploadPath;
    private String apkBucket;
    private String apkUploadPath;
    /** The OSS endpoint the answer names, if any. */
    private String endpoint;

    public String getImagesBucket() {
        return imagesBucket;
    }

    public void setImagesBucket(String imagesBucket) {
        this.imagesBucket = imagesBucket;
    }

    public String getImagesUploadPath() {
        return imagesUploadPath;
    }

    public void setImagesUploadPath(String imagesUploadPath) {
        this.imagesUploadPath = imagesUploadPath;
    }

    public String getApkBucket() {
        return apkBucket;
    }

    public void setApkBucket(String apkBucket) {
        this.apkBucket = apkBucket;
    }

    public String getApkUploadPath() {
        return apkUploadPath;
    }

    public void setApkUploadPath(String apkUploadPath) {
        this.apkUploadPath = apkUploadPath;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
