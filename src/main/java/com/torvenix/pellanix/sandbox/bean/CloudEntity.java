/*
 * Describes one app's cloud archive state: package and app name, the local and cloud archive paths
 * and upload URL, several int status codes including the cloud flag and backup status, and share
 * and archive-count data. Every field has a getter and setter, and toString prints only some of
 * them.
 */
package com.torvenix.pellanix.sandbox.bean;

public class CloudEntity {
    private int cloudArchiveFlag;//云存档判断标识

    /**
     * The accessors isApk64 and setApk64 name the bean property apk64 while the field keeps the is
     * prefix; the same holds for isPhone64. Both read false until set.
     */
    private boolean isApk64;
    private boolean isPhone64;
    private String packagName;//-包名
    private String strAppName;//-APP 名
    private String localArchivePath;//-App名称对应本地文件路径
    /**
     * cloudArchivePath and cloudArchiveUrl are separate Strings, so setting one leaves the other
     * unchanged.
     */
    private String cloudArchivePath;
    private String cloudArchiveUrl;//-上传的路径
    /**
     * Kept as a String, so ordering by time needs parsing first; comparing the text matches time
     * order only when every value shares one fixed-width format.
     */
    private String lastModifiedTime;//-最后修改时间
    private String identification;
    private String appId;//mod游戏id

    private int decompilationStatus;//反编译状态
    private int backupStatus;//备份状态
    /**
     * id is a long, wider than the int ids in the other beans here, so narrowing it to int can
     * lose its high bits.
     */
    private long id;
    /**
     * The share switch is a String rather than a boolean, so callers compare its text.
     */
    private String shareSwitch;//分享开关
    private int installPosition;//安装位置
    private int archiveNum;//存档数量
    public boolean isApk64() {
        return isApk64;
    }

    public void setApk64(boolean apk64) {
        isApk64 = apk64;
    }

    public void setPhone64(boolean phone64) {
        isPhone64 = phone64;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCloudArchiveUrl(String cloudArchiveUrl) {
        this.cloudArchiveUrl = cloudArchiveUrl;
    }

    public int getBackupStatus() {
        return backupStatus;
    }

    public int getArchiveNum() {
        return archiveNum;
    }

    public void setArchiveNum(int archiveNum) {
        this.archiveNum = archiveNum;
    }

    public void setBackupStatus(int backupStatus) {
        this.backupStatus = backupStatus;
    }

    public int getInstallPosition() {
        return installPosition;
    }

    public void setInstallPosition(int installPosition) {
        this.installPosition = installPosition;
    }

    public String getShareSwitch() {
        return shareSwitch;
    }

    public void setShareSwitch(String shareSwitch) {
        this.shareSwitch = shareSwitch;
    }

    public int getDecompilationStatus() {
        return decompilationStatus;
    }

    public void setDecompilationStatus(int decompilationStatus) {
        this.decompilationStatus = decompilationStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getCloudArchiveFlag() {
        return cloudArchiveFlag;
    }

    public void setCloudArchiveFlag(int cloudArchiveFlag) {
        this.cloudArchiveFlag = cloudArchiveFlag;
    }

    public boolean isPhone64() {
        return isPhone64;
    }

    public String getPackagName() {
        return packagName;
    }

    public void setPackagName(String packagName) {
        this.packagName = packagName;
    }

    public String getStrAppName() {
        return strAppName;
    }

    public void setStrAppName(String strAppName) {
        this.strAppName = strAppName;
    }

    public String getLocalArchivePath() {
        return localArchivePath;
    }

    public void setLocalArchivePath(String localArchivePath) {
        this.localArchivePath = localArchivePath;
    }

    public String getCloudArchivePath() {
        return cloudArchivePath;
    }

    public void setCloudArchivePath(String cloudArchivePath) {
        this.cloudArchivePath = cloudArchivePath;
    }

    public String getCloudArchiveUrl() {
        return cloudArchiveUrl;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }


    /**
     * Includes only the cloud flag, the two archive paths, the modified time and the upload URL;
     * package, app name, ids and statuses are left out, so output from it cannot tell two apps
     * apart by name.
     */
    @Override
    public String toString() {
        return "CloudEntity{" +
                "cloudArchiveFlag=" + cloudArchiveFlag +
                ", localArchivePath='" + localArchivePath + '\'' +
                ", cloudArchivepath='" + cloudArchivePath + '\'' +
                ", lastModifiedTime='" + lastModifiedTime + '\'' +
                ", cloudArchiveUrl='" + cloudArchiveUrl + '\'' +
                '}';
    }
}
