/*
 * Wraps a TaskEntity in an asynchronous download task and launches it on a pool of three threads
 * shared by every handler. download checks that the entity, its url, file path and file name are
 * present before anything starts. cancel and remove both mark the entity with status 4 and send a
 * completion callback, differing only in which download-manager call they make.
 */
package com.torvenix.pellanix.download.bean;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import app.download.DownloadCallback;

import app.util3.ErrorThrower;

/**
 * DownloadTaskHandler
 */
public class TaskHandler extends DownloadAsyncTask {


    //thread pool
    private static final ExecutorService LIMITED_TASK_EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * Because the pool is static, a fourth download started while three are running waits in the
     * queue until one of them finishes.
     */
    public TaskHandler(OkHttpClient client, TaskEntity taskEntity, DownloadCallback callback) {
        super(client, taskEntity, callback);
    }

    public TaskHandler download() {
        if (mTaskEntity == null) {
            ErrorThrower.fail("TaskEntity should not be null");
        }
        if (mTaskEntity.getUrl() == null) {
            ErrorThrower.fail("TaskEntity url should not be null");
        }
        if (mTaskEntity.getFilePath() == null || mTaskEntity.getFileName() == null) {
            ErrorThrower.fail("FilePath or FileName should not be null");
        }
        Log.i("Download_M", "DownloadAsyncTask isPcdn " + isPcdn);
        // With isPcdn set, multipleDownload runs first and the task is then still queued on the
        // shared pool, so both paths are started.
        if (isPcdn) {
            multipleDownload();
        }
        executeOnExecutor(LIMITED_TASK_EXECUTOR);
        return this;
    }


    public void cancel() {
        if (mDownloadManager != null) {
            mDownloadManager.cancelDownload(mTaskEntity.getUrl());
        }
        // The status is written before the cancelled check, so it is set to 4 even if the task was
        // already cancelled.
        mTaskEntity.setTaskStatus(4);
        // The isCancelled guard keeps onComplete from firing again once cancel(true) has taken
        // effect. Any Throwable from the callback or the cancel is swallowed, and a throw from
        // onComplete skips cancel(true).
        if (!isCancelled()) {
            try {
                mCallback.onComplete();
                cancel(true);
            } catch (Throwable ignore) {
            }
        }
    }


    public void remove() {
        if (mDownloadManager != null) {
            mDownloadManager.removeDownload(mTaskEntity.getUrl());
        }
        mTaskEntity.setTaskStatus(4);
        if (!isCancelled()) {
            try {
                mCallback.onComplete();
                cancel(true);
            } catch (Throwable ignore) {
            }
        }
    }

    public TaskEntity getTaskEntity() {
        return mTaskEntity;
    }

}
