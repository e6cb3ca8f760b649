package com.torvenix.pellanix.basecommons.bean;

/**
 * A PCDN setting for downloads: the domain it serves and its shard-download switch.
 */
public class PcdnConfigEntity {
    private String doMainName;
    private String shardDownloadSwitch;

    public String getDoMainName() {
        return doMainName;
    }

    public void setDoMainName(String doMainName) {
        this.doMainName = doMainName;
    }

    public String getShardDownloadSwitch() {
        return shardDownloadSwitch;
    }

    public void setShardDownloadSwitch(String shardDownloadSwitch) {
        this.shardDownloadSwitch = shardDownloadSwitch;
    }

}
