package com.torvenix.pellanix.bean;

/**
 * The download and install switches.
 */
public class GameDownloadSwitchBean {
    private int gameDownloadSwitch;
    private int gameInstallSwitch;

    public int getGameDownloadSwitch() {
        return gameDownloadSwitch;
    }

    public void setGameDownloadSwitch(int gameDownloadSwitch) {
        this.gameDownloadSwitch = gameDownloadSwitch;
    }

    public int getGameInstallSwitch() {
        return gameInstallSwitch;
    }

    public void setGameInstallSwitch(int gameInstallSwitch) {
        this.gameInstallSwitch = gameInstallSwitch;
    }

}
