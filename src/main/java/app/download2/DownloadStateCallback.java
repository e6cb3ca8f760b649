/*
 * Turns transfer callbacks for one AppInfo into state codes on that record and EventBus posts, and
 * passes percentages to an optional SpeedListener. onProgress sets state 2. onSuccess sets 5 and
 * posts CloseServiceNotice when no listed record is still active. onFailure compares the saved
 * file's length with the task entity's total size to choose among 5, 4 and 3. onComplete sets 4
 * and posts an ExceptionEvent rather than a ProgressEvent. DownloadStarter.dispatchDownload
 * creates one per dispatch.
 */
package app.download2;

import android.app.Service;
import android.text.TextUtils;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.CloseServiceNotice;
import com.torvenix.downframework.data.entity.DeletTaskResumDownloadEvent;
import com.torvenix.downframework.service.BMDownloadService;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import app.event.DownloadEvent;

import app.speed.listener.SpeedListener;

import okhttp3.Call;

import app.download.DownloadCallback;

import app.info.ExceptionEvent;
import app.info.ProgressEvent;

public class DownloadStateCallback extends DownloadCallback {


    public AppInfo appInfo;
    public SpeedListener userCallback;
    public Service service;

    public DownloadStateCallback(SpeedListener userCallback, AppInfo app) {

        this.userCallback = userCallback;
        this.appInfo = app;
    }


    @Override
    public void onComplete() {

        // State 4 is always set. The sticky DeletTaskResumDownloadEvent is posted only when
        // delSucceed is true, while the ExceptionEvent is posted every time.
        appInfo.setState(4);
        if (appInfo.isDelSucceed()) {
            EventBus.getDefault().postSticky(new DeletTaskResumDownloadEvent(appInfo));
        }
        EventBus.getDefault().post(new ExceptionEvent(appInfo));
    }

    @Override
    public void onFailure(Call call, int stateCode, Exception error) {
        // Only code 308 inspects the file. Codes 302 and 304 skip both inner blocks and end in
        // state 3.
        if (stateCode == 308
                || stateCode == 304
                || stateCode == 302) {
            // Example with total size 1000: a file of 1000 bytes gives state 5 and progress 100;
            // 400 bytes gives 4; 1200 bytes, or any file when the total is 0, is deleted and the
            // record falls to state 3.
            if (appInfo.getProgress() != 100 && stateCode == 308) {
                if (!TextUtils.isEmpty(appInfo.getApksavedpath())) {
                    File mFile = new File(appInfo.getApksavedpath());
                    if (mFile.exists()) {
                        if (mFile.length() > 0 && mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                            appInfo.setState(5);
                            appInfo.setProgress(100);
                            EventBus.getDefault().post(new ProgressEvent(appInfo));
                            return;
                        }
                        if (mFile.length() > 0 && appInfo.getTaskEntity().getTotalSize() != 0
                                && mFile.length() < appInfo.getTaskEntity().getTotalSize()) {
                            appInfo.setState(4);// 设置暂停状态
                            EventBus.getDefault().post(new ProgressEvent(appInfo));
                            return;
                        }
                        mFile.delete();
                    }
                }

            } else {
                // When progress is already 100, the same length checks run, but a full file keeps
                // its progress and is posted only if the state was not 5 yet.
                if (!TextUtils.isEmpty(appInfo.getApksavedpath()) && stateCode == 308) {
                    File mFile = new File(appInfo.getApksavedpath());
                    if (mFile.exists()) {
                        if (mFile.length() > 0 && mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                            if (appInfo.getState() != 5) {
                                appInfo.setState(5);
                                EventBus.getDefault().post(new ProgressEvent(appInfo));
                            }
                            return;
                        }
                        if (mFile.length() > 0 && appInfo.getTaskEntity().getTotalSize() != 0
                                && mFile.length() < appInfo.getTaskEntity().getTotalSize()) {
                            appInfo.setState(4);// 设置暂停状态
                            EventBus.getDefault().post(new ProgressEvent(appInfo));
                            return;
                        }
                        mFile.delete();
                    }
                }
            }
            // Reached for 302 and 304, for a missing or empty path, and after a deletion. The post
            // at the end announces it.
            appInfo.setState(3);
        } else {
            // Every other code defaults to 4. Only a file whose length equals the total switches
            // to 5. A partial or missing file is not deleted in this branch and stays at 4.
            appInfo.setState(4);
            if (appInfo.getProgress() != 100) {
                if (!TextUtils.isEmpty(appInfo.getApksavedpath())) {
                    File mFile = new File(appInfo.getApksavedpath());
                    if (mFile.exists() && mFile.length() > 0
                            && mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                        appInfo.setState(5);
                        appInfo.setProgress(100);
                        EventBus.getDefault().post(new ProgressEvent(appInfo));
                        return;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(appInfo.getApksavedpath())) {
                    File mFile = new File(appInfo.getApksavedpath());
                    if (mFile.exists() && mFile.length() > 0
                            && mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                        if (appInfo.getState() != 5) {
                            appInfo.setState(5);
                            EventBus.getDefault().post(new ProgressEvent(appInfo));
                        }
                        return;
                    }
                }
            }
        }
        EventBus.getDefault().post(new ProgressEvent(appInfo));
    }

    @Override
    public void onProgress(long current, long total) {

        if (userCallback != null && current >= 0 && total > 0) {
            // Example: current 250 and total 1000 give level 25. The long product is divided
            // before the int cast, so large byte counts do not overflow. onSpeedProgress below
            // gets the same value.
            int level = (int) ((current * 100) / total);
            userCallback.onSpeedLevel(level);
        }
        // State 2 is set and posted on every tick, even when total is 0 and no percentage was
        // sent.
        appInfo.setState(2);
        EventBus.getDefault().post(new ProgressEvent(appInfo));
        if (userCallback != null && total > 0) {
            userCallback.onSpeedProgress((int) ((current * 100) / total));
        }
    }

    @Override
    public void onSuccess(Object result) {
        appInfo.setState(5);
        // gameName is overwritten with the current time in milliseconds as a string.
        appInfo.setGameName("" + System.currentTimeMillis());
        if (DownloadManager.appContext != null) {
            DownloadManager downloadManager = BMDownloadService.getManager(DownloadManager.appContext);
            if (downloadManager != null) {
                List<AppInfo> appInfos = downloadManager.getAppList();
                if (appInfos != null && appInfos.size() != 0) {
                    // isTaskNull stays true only if every listed record has appstatus 2 or a state
                    // other than 0, 1 and 2. A null or empty list posts nothing.
                    boolean isTaskNull = true;
                    for (AppInfo appModel : appInfos) {
                        if (appModel.getAppstatus() != 2 && (appModel.getState() == 0 || appModel.getState() == 2 || appModel.getState() == 1)) {
                            isTaskNull = false;
                            break;
                        }
                    }
                    if (isTaskNull) {

                        EventBus.getDefault().post(new CloseServiceNotice());
                    }
                }
            }
        }
        EventBus.getDefault().post(new ProgressEvent(appInfo));
        EventBus.getDefault().post(new DownloadEvent(appInfo));
    }

    @Override
    public void onCancel() {
        if (userCallback != null) {
            userCallback.onStart();
        }
        // The state is copied from the task status after onStart is called. gameId is stamped with
        // the current millis before the DownloadEvent is posted.
        appInfo.setState(appInfo.getTaskEntity().getTaskStatus());
        appInfo.setGameId("" + System.currentTimeMillis());
        EventBus.getDefault().post(new DownloadEvent(appInfo));
    }

    @Override
    public void onRetry(int reason) {
        // Only reason 9 changes anything: it becomes state 9 and is posted. Other reasons are
        // ignored.
        if (reason == 9) {
            appInfo.setState(9);
            EventBus.getDefault().post(new ProgressEvent(appInfo));
        }
    }


}
