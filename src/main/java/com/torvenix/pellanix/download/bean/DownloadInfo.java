package com.torvenix.pellanix.download.bean;

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

/**
 * What a list entry knows about a game it can download: its package (listInfo) and the app fields the download record (AppInfo) is built from.
 */
public class DownloadInfo {
    private AppPackageEntity listInfo;
    private long appId;
    private String appName;
    private String masterName;
    private String nameSuffix;
    private String icon;
    private String gameCornerMarkers;
    public String packageName;
    private String downloadUrl;
    private String versionStr;
    private String versionCode;
    private long size;
    private long fileLength;
    private String md5;
    private String fileMd5;
    private String sign;
    private Integer secondPlay = 0;
    private int startMode;
    private int categoryId;
    private int antiAddictionGameFlag;
    private int overseasGame;
    private int needNetwork;
    private int frameworkSign;
    private int gameAgeAppropriate;
    private int identification;
    private String scriptUrl;
    private String packageNameScript;
    private String gameType;

    public AppPackageEntity getListInfo() {
        return listInfo;
    }

    public void setListInfo(AppPackageEntity listInfo) {
        this.listInfo = listInfo;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameCornerMarkers() {
        return gameCornerMarkers;
    }

    public void setGameCornerMarkers(String gameCornerMarkers) {
        this.gameCornerMarkers = gameCornerMarkers;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Integer getSecondPlay() {
        return secondPlay;
    }

    public void setSecondPlay(Integer secondPlay) {
        this.secondPlay = secondPlay;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    public int getOverseasGame() {
        return overseasGame;
    }

    public void setOverseasGame(int overseasGame) {
        this.overseasGame = overseasGame;
    }

    public int getNeedNetwork() {
        return needNetwork;
    }

    public void setNeedNetwork(int needNetwork) {
        this.needNetwork = needNetwork;
    }

    public int getFrameworkSign() {
        return frameworkSign;
    }

    public void setFrameworkSign(int frameworkSign) {
        this.frameworkSign = frameworkSign;
    }

    public int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

    public int getIdentification() {
        return identification;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public String getScriptUrl() {
        return scriptUrl;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    public String getPackageNameScript() {
        return packageNameScript;
    }

    public void setPackageNameScript(String packageNameScript) {
        this.packageNameScript = packageNameScript;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

}
