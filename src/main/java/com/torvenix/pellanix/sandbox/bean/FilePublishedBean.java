/*
 * Holds a count plus a list of per-item records whose fields use the same keys as the sample shape
 * in the class comment, with plain getters and setters and no logic. Nothing here validates or
 * defaults the values, so the count stays 0 and the list stays null until a setter is called. The
 * nested record class has five text fields and two int codes, and it is filled the same way.
 */
package com.torvenix.pellanix.sandbox.bean;

import java.util.List;

public class FilePublishedBean {

    /**
     * archiveNum : 0
     * cloudArchiveShareVos : [{"archiveFile":"string","auditStatus":0,"createTime":"string","description":"string","lastModifiedTime":"string","status":0,"title":"string"}]
     */

    private int archiveNum;
    /**
     * No list is created here, so the getter returns null until the setter runs. The setter keeps
     * the caller's list reference, so later changes to that list show through the getter.
     */
    private List<CloudArchiveShareVosBean> cloudArchiveShareVos;

    public int getArchiveNum() {
        return archiveNum;
    }

    public void setArchiveNum(int archiveNum) {
        this.archiveNum = archiveNum;
    }

    public List<CloudArchiveShareVosBean> getCloudArchiveShareVos() {
        return cloudArchiveShareVos;
    }

    public void setCloudArchiveShareVos(List<CloudArchiveShareVosBean> cloudArchiveShareVos) {
        this.cloudArchiveShareVos = cloudArchiveShareVos;
    }

    /**
     * Static nested class, so records can be created without an outer FilePublishedBean instance.
     */
    public static class CloudArchiveShareVosBean {
        /**
         * archiveFile : string
         * auditStatus : 0
         * createTime : string
         * description : string
         * lastModifiedTime : string
         * status : 0
         * title : string
         */

        private String archiveFile;
        /**
         * Both int codes default to 0, the same value the sample shows, so an unset code can't be
         * told apart from a received 0. This class gives the numbers no meaning.
         */
        private int auditStatus;
        /**
         * Time values are kept as raw strings and never parsed here, so any format check or
         * ordering by time belongs to the caller.
         */
        private String createTime;
        private String description;
        private String lastModifiedTime;
        private int status;
        private String title;

        public String getArchiveFile() {
            return archiveFile;
        }

        public void setArchiveFile(String archiveFile) {
            this.archiveFile = archiveFile;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
