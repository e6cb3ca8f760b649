package com.torvenix.downframework.data.entity;

import com.torvenix.pellanix.download.bean.BMDownloadInfo;

import java.io.Serializable;

import ts.Ignore;
import ts.PrimaryKey;

/**
 * Download record for one app. It adds app, install and mod details to BMDownloadInfo and is
 * Serializable so it can be passed whole. The flags have both is- and get-style getters, as the
 * callers read them under both names.
 */
public class AppInfo extends BMDownloadInfo implements Serializable {
    /**
     * Two records with the same id count as equal in equals(), whatever their other fields hold.
     */
    @PrimaryKey
    private long id;
    private long appid;
    private String icon;
    private String appname;
    private String apppackagename;
    private String apksavedpath;
    private String version;
    private int versioncode;
    private int appstatus;
    private long timeseconds;
    private String exceptionMessage;
    private String toastMessage;
    private int needNetwork = 1;
    private int overseasGame = 1; //海外游戏标识
    private long installThreadId;
    private boolean isDoTask;
    private int runMinute;
    /**
     * 假下载的剩余时间
     */
    private long fakeDownload;
    private String nameSuffix;
    /**
     * 签名
     */
    private String sign;
    /**
     * 谱名
     */
    private String modName;
    /**
     * 谱详情id
     */
    private long modDetailsId;
    /**
     * 谱id
     */
    private long modListId;
    /**
     * app的md5
     */
    private String appMd5;
    @Ignore
    private boolean isDelSucceed; //是否删除成功
    private int identification;
    private int frameworkSign;
    @Ignore
    private boolean isRestartDownload; // 重新下载flag
    @Ignore
    private boolean speedMode;
    @Ignore
    private boolean hasSpeedEdition;
    @Ignore
    private boolean globalSpeedSwitch;
    @Ignore
    private boolean isIs4GDownload; // 当前是4G网络且4G下载预约中
    private String downLoadSourceFlag; //优惠下载标识
    private int categoryId;
    private int secondPlay; //秒玩标识
    private String masterName; //秒玩主包名
    private String fileMd5; //安装包MD5
    @Ignore
    private boolean isResetUrl; // 是否需要重置url
    @Ignore
    private boolean isIgnoreUpdate; // 是否忽略更新
    /**
     * 游戏角标
     */
    private String gameCornerMarkers;
    private long historyId;
    /**
     * 是否防沉迷
     */
    private int antiAddictionGameFlag;
    /**
     * 游戏年龄适当标识
     */
    private int gameAgeAppropriate;
    @Ignore
    private boolean isValidFail;
    @Ignore
    private long lastDownloadSize;
    /**
     * Sort keys of the download list: the time of the last cancel and of the last success.
     */
    private String gameId;
    private String gameName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getApppackagename() {
        return apppackagename;
    }

    public void setApppackagename(String apppackagename) {
        this.apppackagename = apppackagename;
    }

    public String getApksavedpath() {
        return apksavedpath;
    }

    public void setApksavedpath(String apksavedpath) {
        this.apksavedpath = apksavedpath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public int getAppstatus() {
        return appstatus;
    }

    public void setAppstatus(int appstatus) {
        this.appstatus = appstatus;
    }

    public long getTimeseconds() {
        return timeseconds;
    }

    public void setTimeseconds(long timeseconds) {
        this.timeseconds = timeseconds;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    public int getNeedNetwork() {
        return needNetwork;
    }

    public void setNeedNetwork(int needNetwork) {
        this.needNetwork = needNetwork;
    }

    public int getOverseasGame() {
        return overseasGame;
    }

    public void setOverseasGame(int overseasGame) {
        this.overseasGame = overseasGame;
    }

    public long getInstallThreadId() {
        return installThreadId;
    }

    public void setInstallThreadId(long installThreadId) {
        this.installThreadId = installThreadId;
    }

    public boolean isDoTask() {
        return isDoTask;
    }

    public boolean getDoTask() {
        return isDoTask;
    }

    public void setDoTask(boolean value) {
        this.isDoTask = value;
    }

    public int getRunMinute() {
        return runMinute;
    }

    public void setRunMinute(int runMinute) {
        this.runMinute = runMinute;
    }

    public long getFakeDownload() {
        return fakeDownload;
    }

    public void setFakeDownload(long fakeDownload) {
        this.fakeDownload = fakeDownload;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public long getModDetailsId() {
        return modDetailsId;
    }

    public void setModDetailsId(long modDetailsId) {
        this.modDetailsId = modDetailsId;
    }

    public long getModListId() {
        return modListId;
    }

    public void setModListId(long modListId) {
        this.modListId = modListId;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public boolean isDelSucceed() {
        return isDelSucceed;
    }

    public boolean getDelSucceed() {
        return isDelSucceed;
    }

    public void setDelSucceed(boolean value) {
        this.isDelSucceed = value;
    }

    public int getIdentification() {
        return identification;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public int getFrameworkSign() {
        return frameworkSign;
    }

    public void setFrameworkSign(int frameworkSign) {
        this.frameworkSign = frameworkSign;
    }

    public boolean isRestartDownload() {
        return isRestartDownload;
    }

    public boolean getRestartDownload() {
        return isRestartDownload;
    }

    public void setRestartDownload(boolean value) {
        this.isRestartDownload = value;
    }

    public boolean isSpeedMode() {
        return speedMode;
    }

    public boolean getSpeedMode() {
        return speedMode;
    }

    public void setSpeedMode(boolean value) {
        this.speedMode = value;
    }

    public boolean isHasSpeedEdition() {
        return hasSpeedEdition;
    }

    public boolean getHasSpeedEdition() {
        return hasSpeedEdition;
    }

    public void setHasSpeedEdition(boolean value) {
        this.hasSpeedEdition = value;
    }

    public boolean isGlobalSpeedSwitch() {
        return globalSpeedSwitch;
    }

    public boolean getGlobalSpeedSwitch() {
        return globalSpeedSwitch;
    }

    public void setGlobalSpeedSwitch(boolean value) {
        this.globalSpeedSwitch = value;
    }

    public boolean isIs4GDownload() {
        return isIs4GDownload;
    }

    public boolean getIs4GDownload() {
        return isIs4GDownload;
    }

    public void setIs4GDownload(boolean value) {
        this.isIs4GDownload = value;
    }

    public String getDownLoadSourceFlag() {
        return downLoadSourceFlag;
    }

    public void setDownLoadSourceFlag(String downLoadSourceFlag) {
        this.downLoadSourceFlag = downLoadSourceFlag;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSecondPlay() {
        return secondPlay;
    }

    public void setSecondPlay(int secondPlay) {
        this.secondPlay = secondPlay;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public boolean isResetUrl() {
        return isResetUrl;
    }

    public boolean getResetUrl() {
        return isResetUrl;
    }

    public void setResetUrl(boolean value) {
        this.isResetUrl = value;
    }

    public boolean isIgnoreUpdate() {
        return isIgnoreUpdate;
    }

    public boolean getIgnoreUpdate() {
        return isIgnoreUpdate;
    }

    public void setIgnoreUpdate(boolean value) {
        this.isIgnoreUpdate = value;
    }

    public String getGameCornerMarkers() {
        return gameCornerMarkers;
    }

    public void setGameCornerMarkers(String gameCornerMarkers) {
        this.gameCornerMarkers = gameCornerMarkers;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    public int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

    public boolean isValidFail() {
        return isValidFail;
    }

    public boolean getValidFail() {
        return isValidFail;
    }

    public void setValidFail(boolean value) {
        this.isValidFail = value;
    }

    public long getLastDownloadSize() {
        return lastDownloadSize;
    }

    public void setLastDownloadSize(long lastDownloadSize) {
        this.lastDownloadSize = lastDownloadSize;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Identity first, then null, then ids compared through their string form, so two records with
     * id 0 are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        return String.valueOf(id).equals(String.valueOf(((AppInfo) other).id));
    }

    @Override
    public int hashCode() {
        return (int) ((id ^ id) >>> 32);
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appMd5='" + appMd5 + '\'' +
                ", doTask=" + isDoTask +
                ", appid=" + appid +
                ", icon='" + icon + '\'' +
                ", appname='" + appname + '\'' +
                ", apppackagename='" + apppackagename + '\'' +
                ", apksavedpath='" + apksavedpath + '\'' +
                ", version='" + version + '\'' +
                ", versioncode=" + versioncode +
                ", appstatus=" + appstatus +
                ", timeseconds=" + timeseconds +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", toastMessage='" + toastMessage + '\'' +
                ", installThreadId=" + installThreadId +
                ", runMinute=" + runMinute +
                ", fakeDownload=" + fakeDownload +
                ", sign='" + sign + '\'' +
                ", modName='" + modName + '\'' +
                ", modDetailsId=" + modDetailsId +
                ", modListId=" + modListId +
                ", id=" + id +
                '}';
    }
}
