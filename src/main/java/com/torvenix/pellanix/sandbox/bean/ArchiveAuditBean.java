/*
 * Holds an archive audit summary for one app: a cut-off time as text, a count of items not yet
 * audited, an int audit status, and the app and Android package entities it belongs to. It
 * implements Serializable, so Java serialization of it also writes the two entity objects, and it
 * fails if either one is non-null and not serializable.
 */
package com.torvenix.pellanix.sandbox.bean;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

import java.io.Serializable;

public class ArchiveAuditBean implements Serializable {

    private String cutOffTime;
    private int unAuditNum;
    private int auditStatus;
    private AppEntity app;
    private AppPackageEntity androidPackage;


    public String getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public int getUnAuditNum() {
        return unAuditNum;
    }

    public void setUnAuditNum(int unAuditNum) {
        this.unAuditNum = unAuditNum;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public AppPackageEntity getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(AppPackageEntity androidPackage) {
        this.androidPackage = androidPackage;
    }

}
