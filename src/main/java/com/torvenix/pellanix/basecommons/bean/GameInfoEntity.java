package com.torvenix.pellanix.basecommons.bean;

/**
 * A game's detail page: the game and what surrounds it.
 */
public class GameInfoEntity implements java.io.Serializable {
    private AppInfoEntity appInfo;
    private PeripheralInformationEntity peripheralInfo;
    private String status;

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public PeripheralInformationEntity getPeripheralInfo() {
        return peripheralInfo;
    }

    public void setPeripheralInfo(PeripheralInformationEntity peripheralInfo) {
        this.peripheralInfo = peripheralInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GameInfoEntity() {
    }

    public GameInfoEntity(AppInfoEntity appInfo, PeripheralInformationEntity peripheralInfo, String status) {
        this.appInfo = appInfo;
        this.peripheralInfo = peripheralInfo;
        this.status = status;
    }
}
