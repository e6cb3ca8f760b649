package com.torvenix.pellanix.appcenter.data.bean;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/** A 1-yuan gift bag the user bought, with its code. */
public class OneYuanGiftBagEntity {
    private int id;
    private String name;
    private String introduction;
    private String validEndTimeStr;
    private String remark;
    private String cdk;
    private AppInfoEntity appInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getValidEndTimeStr() {
        return validEndTimeStr;
    }

    public void setValidEndTimeStr(String validEndTimeStr) {
        this.validEndTimeStr = validEndTimeStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }
}
