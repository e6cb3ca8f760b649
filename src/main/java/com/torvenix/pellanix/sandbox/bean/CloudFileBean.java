/*
 * Groups an app's info entity with its cloud archive data: archive count, install position, local
 * archive path, share switch and a list of archive shares, each with a getter and setter.
 */
package com.torvenix.pellanix.sandbox.bean;

import com.gf.p.bean.CloudArchiveShareVosBean;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import java.util.List;

public class CloudFileBean {

    private AppInfoEntity appInfo;
    private int archiveNum;
    private int installPosition;
    private String localArchivePath;
    /**
     * A String switch, the same type CloudEntity uses for its share switch.
     */
    private String shareSwitch;
    /**
     * The element type is the CloudArchiveShareVosBean imported from com.gf.p.bean, not the class
     * nested in ArchiveAuditFileBean, so a list of one cannot be assigned to a field of the other.
     */
    private List<CloudArchiveShareVosBean> cloudArchiveShareVos;

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public int getArchiveNum() {
        return archiveNum;
    }

    public void setArchiveNum(int archiveNum) {
        this.archiveNum = archiveNum;
    }

    public int getInstallPosition() {
        return installPosition;
    }

    public void setInstallPosition(int installPosition) {
        this.installPosition = installPosition;
    }

    public String getLocalArchivePath() {
        return localArchivePath;
    }

    public void setLocalArchivePath(String localArchivePath) {
        this.localArchivePath = localArchivePath;
    }

    public String getShareSwitch() {
        return shareSwitch;
    }

    public void setShareSwitch(String shareSwitch) {
        this.shareSwitch = shareSwitch;
    }

    public List<CloudArchiveShareVosBean> getCloudArchiveShareVos() {
        return cloudArchiveShareVos;
    }

    public void setCloudArchiveShareVos(List<CloudArchiveShareVosBean> cloudArchiveShareVos) {
        this.cloudArchiveShareVos = cloudArchiveShareVos;
    }

}
