/*
 * Wraps another DownloadCallback so that each transfer event is also persisted and shown as a
 * notification. Most handlers copy the task entity's status into the AppInfo, save the record
 * through the static DownloadManager.database, forward the event to nextCallback and then show or
 * remove a notification whose id is the appid narrowed to int. onProgress also stores total as
 * file length and game size, current as fakeDownload, and a 0–100 percentage that drives the
 * notification bar. onFailure first shows toasts for some state codes. onRetry only forwards.
 */
package app.download2;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torvenix.pellanix.download.bean.TaskEntity;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;

import app.common.ActivityStack;
import app.common.AppInfoProvider;


import java.io.IOException;

import okhttp3.Call;

import app.download.DownloadCallback;

import app.notify.NotifyHelper;

import app.exception.DownloadException;

public class NotificationDownloadCallback extends DownloadCallback {
    public AppInfo appInfo;
    public NotifyHelper notificationHelper;
    public DownloadCallback nextCallback;
    public Context context;
    /**
     * Created once by getNotificationBuilder and reused, so progress and cancel updates retitle
     * the same builder.
     */
    public Notification.Builder notificationBuilder;

    public NotificationDownloadCallback(Context context, AppInfo appInfo, DownloadCallback callback) {
        this.nextCallback = callback;
        this.appInfo = appInfo;
        this.context = context;
        this.notificationHelper = new NotifyHelper(context);
    }

    @Override
    public void onComplete() {
        TaskEntity entity = appInfo.getTaskEntity();
        // A record still in state -1 with delSucceed false is ignored entirely: nothing is copied,
        // saved, forwarded or removed.
        if(!appInfo.isDelSucceed() && appInfo.getState() == -1){
            return;
        }
        appInfo.setState(entity.getTaskStatus());
        try {
            // The save runs before forwarding, so the state nextCallback sets in onComplete is not
            // part of this write.
            DownloadManager.database.update(appInfo);
        } catch (DownloadException e) {
            android.util.Log.d("DownloadManager", e.getMessage(), e);
        }
        if (nextCallback != null) {
            nextCallback.onComplete();
        }
        notificationHelper.cancel2((int) appInfo.getAppid());
    }

    @Override
    public void onFailure(Call call, int stateCode, Exception e) {
        // Matches the exact out-of-space IOException text. This toast is added on top of any
        // code-specific toast below.
        if (e instanceof IOException && e.toString().contains("java.io.IOException: write failed: ENOSPC (No space left on device)")) {
            Toast.makeText(context, R.string.kongjianbuzu, Toast.LENGTH_LONG).show();
        }
        switch (stateCode) {
            case 301: {
                ActivityStack activityStack = ActivityStack.INSTANCE;
                // For 301 the toast appears only when ActivityStack has a second activity whose
                // simple class name is not MainActivity.
                if (activityStack.getSecondActivity() != null
                        && !TextUtils.equals("MainActivity", activityStack.getSecondActivity().getClass().getSimpleName())) {
                    Toast.makeText(context, "下载文件失败，非法的请求参数", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 302:
                Toast.makeText(context, "文件下载失败，请重试", Toast.LENGTH_LONG).show();
                break;
            case 303:
                Toast.makeText(context, "文件错误，下载失败", Toast.LENGTH_LONG).show();
                break;
            case 304:
                Toast.makeText(context, "下载文件失败，本地创建文件失败", Toast.LENGTH_LONG).show();
                break;
            case 305:
                Toast.makeText(context, "文件错误，下载失败", Toast.LENGTH_LONG).show();
                break;
            // These codes show nothing; only unlisted codes are logged.
            case 306:
            case 308:
            case 309:
            case 310:
            case 311:
                break;
            default:
                Log.e("DownloadFlow", e.toString());
                break;
        }
        // The status is copied before forwarding, and the database update runs afterward, so the
        // state nextCallback picks, such as 3, 4 or 5 from DownloadStateCallback, is what gets
        // saved.
        TaskEntity entity = appInfo.getTaskEntity();
        if (entity != null) {
            appInfo.setState(entity.getTaskStatus());
        }
        if (nextCallback != null) {
            nextCallback.onFailure(call, stateCode, e);
        }
        try {
            DownloadManager.database.update(appInfo);
        } catch (DownloadException e1) {
            e1.printStackTrace();
        }
        notificationHelper.cancel2((int) appInfo.getAppid());
    }

    @Override
    public void onProgress(long current, long total) {

        TaskEntity entity = appInfo.getTaskEntity();
        if (entity != null) {
            appInfo.setState(entity.getTaskStatus());
        }
        appInfo.setFileLength(total);
        appInfo.setGameSize(total);
        appInfo.setFakeDownload(current);
        // Example: current 300 and total 1200 give 25. A total of 0 gives 0 instead of dividing by
        // zero.
        int progress = total > 0 ? (int) (current * 100 / total) : 0;
        appInfo.setProgress(progress);
        try {
            // Catches any Exception here, so a failed save never stops the forwarding or the
            // notification update.
            DownloadManager.database.update(appInfo);
        } catch (Exception e) {
            android.util.Log.d("DownloadManager", e.getMessage(), e);
        }
        if (nextCallback != null) {
            nextCallback.onProgress(current, total);
        }
        notificationBuilder = getNotificationBuilder();
        notificationBuilder.setContentTitle(appInfo.getAppname())
                .setContentText("正在下载")
                .setProgress(100, progress, false);
        notificationHelper.show((int) appInfo.getAppid(), notificationBuilder);
    }

    @Override
    public void onSuccess(Object result) {
        TaskEntity entity = appInfo.getTaskEntity();
        if (entity != null) {
            // validFail is copied from the entity along with the status before the save and
            // forwarding.
            appInfo.setValidFail(entity.isValidFail());
            appInfo.setState(entity.getTaskStatus());
        }

        try {
            DownloadManager.database.update(appInfo);
        } catch (DownloadException e) {
            android.util.Log.d("DownloadManager", e.getMessage(), e);
        }
        if (nextCallback != null) {
            nextCallback.onSuccess(result);
        }

        notificationHelper.cancel2((int) appInfo.getAppid());
    }

    @Override
    public void onCancel() {
        TaskEntity entity = appInfo.getTaskEntity();
        if (entity != null) {
            appInfo.setState(entity.getTaskStatus());
        }
        if (nextCallback != null) {
            nextCallback.onCancel();
        }
        // A cancel leaves a waiting notification instead of removing it. No database update
        // happens on this path.
        notificationBuilder = getNotificationBuilder();
        notificationBuilder.setContentTitle(appInfo.getAppname())
                .setContentText("等待下载");
        notificationHelper.show((int) appInfo.getAppid(), notificationBuilder);
    }

    @Override
    public void onRetry(int reason) {
        if (nextCallback != null) {
            nextCallback.onRetry(reason);
        }
    }


    public Notification.Builder getNotificationBuilder() {
        if (notificationBuilder == null) {
            // The channel id comes from AppInfoProvider, and the initial text is only shown until
            // the caller retitles the builder.
            notificationBuilder = notificationHelper.createBuilder(
                    AppInfoProvider.getChannelId(context), "准备下载");
        }
        return notificationBuilder;
    }
}
