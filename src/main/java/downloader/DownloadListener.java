package downloader;

/**
 * Callbacks of a multi-part download run by {@link DownloadManager}; they come from the part
 * threads, not from the main thread.
 */
public interface DownloadListener {

    void onProgress(long downloadedSize, long totalSize);

    void onPause();

    void onCancel();

    void onFinished();
}
