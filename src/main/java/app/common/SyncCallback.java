package app.common;

public interface SyncCallback {
    void onResult(long success, long total, boolean statusChanged);
}
