package com.torvenix.pellanix.download.bean;

import android.text.TextUtils;

/**
 * Download task information
 */
public class TaskEntity {
    //Download task id. Remember to use this as the id of the task. If this id does not exist, use the url.hashcode() instead.
    private String taskId;
    //The total size of the download task.
    private long totalSize;
    //The completed size of the download task.
    private long completedSize;
    //The download url of the task.
    private String url;
    //The save path of the task.
    private String filePath;
    //File name.
    private String fileName;
    //Download status
    private int taskStatus = 0;
    //wifi to mobile interception
    private boolean isWifiToMobile = false;
    //file md5 verification failed
    private boolean isValidFail;

    private String fileMd5;



    public long getCompletedSize() {
        return completedSize;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * This fills in the id lazily from url.hashCode() and caches it, so a later setUrl does not
     * change an id that was already derived. It throws NullPointerException if both the id and the
     * url are unset.
     */
    public String getTaskId() {
        if (TextUtils.isEmpty(taskId)) {
            // Hash codes can collide, so two different urls may end up with the same derived id.
            taskId = String.valueOf(url.hashCode());
        }
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public boolean isValidFail() {
        return isValidFail;
    }

    public boolean isWifiToMobile() {
        return isWifiToMobile;
    }

    /**
     * The boxed overload unboxes its argument, so passing null throws NullPointerException. A call
     * with a primitive long picks the overload below instead.
     */
    public void setCompletedSize(Long completedSize) {
        this.completedSize = completedSize;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidFail(boolean validFail) {
        isValidFail = validFail;
    }

    public void setWifiToMobile(boolean wifiToMobile) {
        isWifiToMobile = wifiToMobile;
    }

    /**
     * The md5 and the two flag fields are left out, so log output does not show validation state.
     */
    @Override
    public String toString() {
        return "TaskEntity{" +
                "taskId='" + taskId + '\'' +
                ", totalSize=" + totalSize +
                ", completedSize=" + completedSize +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", taskStatus=" + taskStatus +
                '}';
    }

    /**
     * The Builder never sets fileMd5, isWifiToMobile or isValidFail, so entities it builds keep
     * the defaults null, false and false.
     */
    private TaskEntity(Builder builder) {
        this.taskId = builder.taskId;
        this.totalSize = builder.totalSize;
        this.completedSize = builder.completedSize;
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.fileName = builder.fileName;
        this.taskStatus = builder.taskStatus;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    /**
     * The id argument is ignored, and the task id comes only from the taskId argument.
     */
    public TaskEntity(Long id, String taskId, long totalSize, long completedSize, String url, String filePath, String fileName, int taskStatus) {
        this.taskId = taskId;
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.taskStatus = taskStatus;
    }

    public TaskEntity() {
    }

    public static class Builder {
        //Download task id
        private String taskId;
        //The total size of the download task
        private long totalSize;
        //The completed size of the download task
        private long completedSize;
        //The download url of the task
        private String url;
        //The save path of the task
        private String filePath;
        //File name
        private String fileName;
        //Download status
        private int taskStatus;

        /**
         * This sets the task id. Leaving it unset makes getTaskId fall back to the url hash.
         */
        public Builder downloadId(String downloadId) {
            this.taskId = downloadId;
            return this;
        }

        public Builder totalSize(long totalSize) {
            this.totalSize = totalSize;
            return this;
        }

        public Builder completedSize(long completedSize) {
            this.completedSize = completedSize;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder downloadStatus(int taskStatus) {
            this.taskStatus = taskStatus;
            return this;
        }

        public TaskEntity build() {
            return new TaskEntity(this);
        }
    }
}
