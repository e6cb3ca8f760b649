package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The progress of an APK upload, posted while it runs. */
public class UploadMessage {
    private String identification;
    private String localFile;
    private String objectKey;
    private int progress;
    private long currentSize;
    private boolean isOnce;
    /** The package of the web-disk app being uploaded (the UP upload posts progress by package). */
    private String packageName;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public boolean isOnce() {
        return isOnce;
    }

    public void setOnce(boolean isOnce) {
        this.isOnce = isOnce;
    }

    public boolean getOnce() { return isOnce; }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
