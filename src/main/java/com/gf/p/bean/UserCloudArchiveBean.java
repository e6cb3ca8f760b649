package com.gf.p.bean;

import java.util.List;

/**
 * The user's cloud saves of one game on this device (the last one is the one used last).
 */
public class UserCloudArchiveBean {
    private List<MyCloudFileEntity> userCloudArchiveVos;
    private int archiveCount;
    private int maxArchiveCount;

    public List<MyCloudFileEntity> getUserCloudArchiveVos() {
        return userCloudArchiveVos;
    }

    public void setUserCloudArchiveVos(List<MyCloudFileEntity> userCloudArchiveVos) {
        this.userCloudArchiveVos = userCloudArchiveVos;
    }

    public int getArchiveCount() {
        return archiveCount;
    }

    public void setArchiveCount(int archiveCount) {
        this.archiveCount = archiveCount;
    }

    public int getMaxArchiveCount() {
        return maxArchiveCount;
    }

    public void setMaxArchiveCount(int maxArchiveCount) {
        this.maxArchiveCount = maxArchiveCount;
    }
}
