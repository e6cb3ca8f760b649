/*
 * Mutable holder for upload settings: access credentials with a security token and an expiration,
 * plus a bucket and an upload path for each of four content kinds (apk, game archive, images,
 * video), and an endpoint. Every field starts null and is filled only through its setter. No
 * setter validates or trims its input. Each bucket is set separately from the upload path of the
 * same kind, so one can be null while the other is set.
 */
package com.torvenix.pellanix.basecommons.eventbus.gamevideo;

public class GVUploadInfo {
    /**
     * Read with the secret and the security token by whoever builds the upload client; this class
     * never checks that the three are set together.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String apkBucket;
    private String apkUploadPath;
    /**
     * Kept as a raw string: nothing here parses it or compares it with the clock, so any expiry
     * check is left to the code that reads it.
     */
    private String expiration;
    private String gameArchiveBucket;
    private String gameArchiveUploadPath;
    private String imagesBucket;
    private String imagesUploadPath;
    private String securityToken;
    private String videoBucket;
    private String videoUploadPath;
    /** The OSS endpoint to upload to; empty means the default region's. */
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getApkBucket() {
        return apkBucket;
    }

    public String getApkUploadPath() {
        return apkUploadPath;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getGameArchiveBucket() {
        return gameArchiveBucket;
    }

    public String getGameArchiveUploadPath() {
        return gameArchiveUploadPath;
    }

    public String getImagesBucket() {
        return imagesBucket;
    }

    public String getImagesUploadPath() {
        return imagesUploadPath;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public String getVideoUploadPath() {
        return videoUploadPath;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setApkBucket(String apkBucket) {
        this.apkBucket = apkBucket;
    }

    public void setApkUploadPath(String apkUploadPath) {
        this.apkUploadPath = apkUploadPath;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setGameArchiveBucket(String gameArchiveBucket) {
        this.gameArchiveBucket = gameArchiveBucket;
    }

    public void setGameArchiveUploadPath(String gameArchiveUploadPath) {
        this.gameArchiveUploadPath = gameArchiveUploadPath;
    }

    public void setImagesBucket(String imagesBucket) {
        this.imagesBucket = imagesBucket;
    }

    public void setImagesUploadPath(String imagesUploadPath) {
        this.imagesUploadPath = imagesUploadPath;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public void setVideoUploadPath(String videoUploadPath) {
        this.videoUploadPath = videoUploadPath;
    }

    /**
     * Returned as stored, so a caller can get null (never set), empty or a real endpoint and must
     * handle all three.
     */
    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
