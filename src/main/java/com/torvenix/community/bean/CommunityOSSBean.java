package com.torvenix.community.bean;

import java.io.Serializable;

/**
 * 发帖时一张图片、一段视频或视频封面的上传状态：uploadType 0 等待，1 上传中，2 已上传，3 失败；
 * videoId 不为 0 时是该视频的封面。
 */
public class CommunityOSSBean implements Serializable {
    private int id;
    private int videoId;
    /** 扩展名 */
    private String type = "";
    /** 本地路径 */
    private String path = "";
    /** 封面图片的数据 */
    private byte[] byteArray;
    private boolean isVideo;
    private int width;
    private int height;
    /** transverse 或 vertical */
    private String horizontalOrvertical = "";
    private long videoDuration;
    private int uploadType;
    private int progress;
    private String ossPath = "";
    private String ossPathTemp = "";
    private String thumbnail = "";
    /** 审核不通过的图片 */
    private boolean yellow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHorizontalOrvertical() {
        return horizontalOrvertical;
    }

    public void setHorizontalOrvertical(String horizontalOrvertical) {
        this.horizontalOrvertical = horizontalOrvertical;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public String getOssPathTemp() {
        return ossPathTemp;
    }

    public void setOssPathTemp(String ossPathTemp) {
        this.ossPathTemp = ossPathTemp;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean getYellow() {
        return yellow;
    }

    public void setYellow(boolean yellow) {
        this.yellow = yellow;
    }
}
