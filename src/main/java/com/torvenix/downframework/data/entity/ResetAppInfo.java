/*
 * Holds download details for one app: a primary URL with its checksum, an alternate speed URL with
 * its checksum, a signature, a version code, and app and history ids. Only id carries the ts.Id
 * annotation. All the other fields are plain values with getters and setters, so the class does no
 * checking of its own.
 */
package com.torvenix.downframework.data.entity;

import ts.Id;

public class ResetAppInfo {
    private long appId;

    /**
     * Each URL has its own checksum field, downloadUrlMd5 for downloadUrl and speedUrlMd5 for
     * speedUrl, and nothing here keeps a pair in step.
     */
    private String downloadUrl;
    private String downloadUrlMd5;
    private long historyId;
    /**
     * Marked with Id; the other fields have no annotation.
     */
    @Id
    private long id;
    private String signature;
    /**
     * Stored as a String, so comparing two versions compares text unless the caller parses them
     * first.
     */
    private String versionCode;
    private String speedUrl;
    private String speedUrlMd5;

    public long getAppId() {
        return appId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadUrlMd5() {
        return downloadUrlMd5;
    }

    public long getHistoryId() {
        return historyId;
    }

    public long getId() {
        return id;
    }

    public String getSignature() {
        return signature;
    }

    public String getSpeedUrl() {
        return speedUrl;
    }

    public String getSpeedUrlMd5() {
        return speedUrlMd5;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloadUrlMd5(String downloadUrlMd5) {
        this.downloadUrlMd5 = downloadUrlMd5;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSpeedUrl(String speedUrl) {
        this.speedUrl = speedUrl;
    }

    public void setSpeedUrlMd5(String speedUrlMd5) {
        this.speedUrlMd5 = speedUrlMd5;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
