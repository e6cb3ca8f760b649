/*
 * Pairs a local archive path with the list of cloud archive shares made from it, each share being
 * a nested bean with getter and setter pairs. The nested class is static, so a share can be
 * created without an enclosing ArchiveAuditFileBean instance.
 */
package com.torvenix.pellanix.sandbox.bean;

import java.util.List;

public class ArchiveAuditFileBean {

    private String localArchivePath;
    /**
     * Null until setCloudArchiveShareVos is called; the setter stores the given list reference
     * rather than a copy.
     */
    private List<CloudArchiveShareVosBean> cloudArchiveShareVos;

    public String getLocalArchivePath() {
        return localArchivePath;
    }

    public void setLocalArchivePath(String localArchivePath) {
        this.localArchivePath = localArchivePath;
    }

    public List<CloudArchiveShareVosBean> getCloudArchiveShareVos() {
        return cloudArchiveShareVos;
    }

    public void setCloudArchiveShareVos(List<CloudArchiveShareVosBean> cloudArchiveShareVos) {
        this.cloudArchiveShareVos = cloudArchiveShareVos;
    }

    /**
     * One shared cloud archive: who shared it (user id, nickname, avatar), what it is (title,
     * description, screenshots URL, new cloud path) and its share state (audit status, share
     * days). id, shareId and userId are three separate ints, and each reads 0 when unset.
     */
    public static class CloudArchiveShareVosBean {

        private String archiveShareScreenshotsUrl;
        /**
         * An int code that defaults to 0 when unset, so 0 cannot be told apart from a missing
         * value.
         */
        private int auditStatus;
        private String avatar;
        private String description;
        private int id;
        /**
         * A path String like localArchivePath in the outer bean, but held once per share.
         */
        private String newCloudArchivePath;
        private String nickname;
        private int shareDays;
        private int shareId;
        private String title;
        private int userId;

        public String getArchiveShareScreenshotsUrl() {
            return archiveShareScreenshotsUrl;
        }

        public void setArchiveShareScreenshotsUrl(String archiveShareScreenshotsUrl) {
            this.archiveShareScreenshotsUrl = archiveShareScreenshotsUrl;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNewCloudArchivePath() {
            return newCloudArchivePath;
        }

        public void setNewCloudArchivePath(String newCloudArchivePath) {
            this.newCloudArchivePath = newCloudArchivePath;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getShareDays() {
            return shareDays;
        }

        public void setShareDays(int shareDays) {
            this.shareDays = shareDays;
        }

        public int getShareId() {
            return shareId;
        }

        public void setShareId(int shareId) {
            this.shareId = shareId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
