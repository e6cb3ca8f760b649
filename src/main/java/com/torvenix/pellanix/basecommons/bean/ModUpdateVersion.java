package com.torvenix.pellanix.basecommons.bean;

/**
 * The newest version of the MOD plug-in.
 */
public class ModUpdateVersion implements java.io.Serializable {
    private int updateType;
    private String packageVersionCode;
    private String packageUrl;
    private String updateContent;

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getPackageVersionCode() {
        return packageVersionCode;
    }

    public void setPackageVersionCode(String packageVersionCode) {
        this.packageVersionCode = packageVersionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

}
