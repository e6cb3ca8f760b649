package com.torvenix.pellanix.bean;

/**
 * The download and install switches.
 */
public class GameDownloadSwitchBean {
    private String gameDownloadSwitch;
    private String gameInstallSwitch;

    public String getGameDownloadSwitch() {
        return gameDownloadSwitch;
    }

    public void setGameDownloadSwitch(String gameDownloadSwitch) {
        this.gameDownloadSwitch = gameDownloadSwitch;
    }

    public String getGameInstallSwitch() {
        return gameInstallSwitch;
    }

    public void setGameInstallSwitch(String gameInstallSwitch) {
        this.gameInstallSwitch = gameInstallSwitch;
    }

}
