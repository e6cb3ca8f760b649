/*
 * A bound Android service that starts downloads as foreground work under notification id 1001.
 * Callers reach it through DownloadBinder and call startDownload, removeTask or cancelTask with an
 * AppInfo. Each new task is created through OkHttpUtils, and its TaskHandler is stored back on
 * that AppInfo, where the other two methods find it. onCreate registers with EventBus and takes a
 * partial wake lock, and onDestroy releases both. A CloseServiceNotice event posted on the bus
 * removes the foreground notification.
 */
package com.torvenix.downframework.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import app.common.AppInfoProvider;
import app.download2.NotificationDownloadCallback;
import app.download2.DownloadStateCallback;
import app.speed.listener.SpeedListener;
import app.util3.OkHttpUtils;

import com.torvenix.pellanix.download.bean.TaskHandler;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.CloseServiceNotice;
import com.torvenix.downloadframework.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *
 * 功能：下载服务
 */

public class FileDownloadService extends Service {

    /**
     * Only used on Android O and later, where the notification channel must exist before the
     * builder can post to it.
     */
    public static final String CHANNEL_ID = "pellanix_download_serivce";
    public static final String CHANNEL_NAME = "noti_pellanix_download_serivce";

    public static final String TAG = "FileDownloadService";

    /**
     * Static and set in onCreate. It supplies the app name for the notification title, so it must
     * be assigned before startDownload builds the builder.
     */
    public static Context appContext;
    public NotificationManager notificationManager;
    public TaskHandler taskHandler;

    /**
     * Acquired in onCreate with no timeout and held until onDestroy releases it.
     */
    public PowerManager.WakeLock wakeLock = null;

    /**
     * Passed into each DownloadStateCallback made in startDownload. Its callbacks take no action
     * within this class.
     */
    public SpeedListener downloadListener = new SpeedListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSpeedProgress(int progress) {

        }

        @Override
        public void onSpeedStop() {


        }

        @Override
        public void onSpeedLevel(int level) {

        }
    };
    /**
     * Built on the first startDownload and reused afterwards, so the channel is created only once
     * per service instance.
     */
    public Notification.Builder notificationBuilder;

    /**
     * Fetched lazily, so the system service is looked up at most once and is available from
     * onCreate onward.
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public FileDownloadService() {
    }

    /**
     * Returns the outer service itself, so a client bound in the same process calls its methods
     * directly.
     */
    public class DownloadBinder extends Binder {
        public FileDownloadService getService() {
            return FileDownloadService.this;
        }
    }

    /**
     * 删除任务
     */
    public void removeTask(AppInfo appInfo) {
        // A null handler means no task was ever created for this app, so there is nothing to
        // remove.
        if (appInfo.getTaskHandler() != null) {
            TaskHandler taskHandler = appInfo.getTaskHandler();
            taskHandler.remove();
        }
    }

    /**
     * 将当前service置为前台并开始下载
     */
    public void startDownload(AppInfo appInfo, String url, String md5) {
        // When the builder already exists, the service only re-enters the foreground with the same
        // notification id, 1001, and builds nothing new.
        if (notificationBuilder != null) {
            try {
                // On Q and later, the three-argument startForeground is used with a service type
                // flag; older versions take only the id and notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(1001, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    startForeground(1001, notificationBuilder.build());
                }
            } catch (Exception e) {
                // A failed startForeground is only logged, and the download below is still
                // attempted.
                Log.w("lxy_down", "下载_16:" + e);
            }
        } else {
            // android os 8.0 ( >= 26 )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                /**android os 8.0+创建通道*/
                NotificationChannel notificationChannel =
                        new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationChannel.setSound(null, null);
                getNotificationManager().createNotificationChannel(notificationChannel);
                notificationBuilder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
            } else {
                // Before O there are no channels, so silence is requested on the builder itself
                // through an empty vibration pattern and a null sound.
                notificationBuilder = new Notification.Builder(getApplicationContext())
                        .setOnlyAlertOnce(true)
                        .setVibrate(new long[]{0})
                        .setSound(null);
            }

            // Depends on appContext being set in onCreate; if it were null, the title would be
            // looked up with a null context.
            notificationBuilder
                    .setContentTitle(AppInfoProvider.getAppName(appContext))
                    .setContentText("正在运行")
                    .setSmallIcon(R.drawable.logo)
                    .setAutoCancel(true);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(1001, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    startForeground(1001, notificationBuilder.build());
                }
            } catch (Exception e) {
                Log.w("lxy_down", "下载_16:" + e);
            }
        }
        // A task entity reporting status 0, 1 or 2 is treated as already active, so no second task
        // is made. A missing entity or any other status starts a new one.
        if (appInfo.getTaskEntity() != null && (appInfo.getTaskEntity().getTaskStatus() == 2 || appInfo.getTaskEntity().getTaskStatus() == 1 || appInfo.getTaskEntity().getTaskStatus() == 0)) {
            Log.e("LJW", "Service startDownload: is running");
        } else {
            DownloadStateCallback downloadStateCallback = new DownloadStateCallback(downloadListener, appInfo);
            TaskHandler taskHandler = OkHttpUtils.obtain().createDownloadTask(
                    appInfo,
                    url,
                    md5,
                    new NotificationDownloadCallback(this, appInfo, downloadStateCallback)
            );

            // Storing the handler on appInfo is what lets removeTask and cancelTask reach this
            // task later. The state copies the task's status at the moment it was created.
            appInfo.setTaskHandler(taskHandler);
            appInfo.setState(taskHandler.getTaskEntity().getTaskStatus());
        }
    }

    /**
     * 取消任务
     *
     * @param appInfo 应用信息
     */
    public void cancelTask(AppInfo appInfo) {
        if (appInfo.getTaskHandler() != null) {
            TaskHandler taskHandler = appInfo.getTaskHandler();
            taskHandler.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        return new DownloadBinder();
    }

    /**
     * 用于取消前台通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseServiceNotice event) {
        // On N and later, STOP_FOREGROUND_DETACH leaves the notification in place, while older
        // versions remove it. The cancel(1001) call below then clears it in both cases.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_DETACH);
        } else {
            stopForeground( true );
        }
        getNotificationManager().cancel(1001);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed for onCloseEvent to receive CloseServiceNotice, and balanced by the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        appContext = getApplicationContext();
        // Any failure leaves wakeLock null, and onDestroy's null check then skips the release.
        try {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off, so downloads
            // continue in the background.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, FileDownloadService.class.getName());
            wakeLock.acquire();
        } catch (Exception e) {
            //Nothing to do
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");

        // Releasing and clearing the field guards against releasing the same lock twice.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        // Clears every notification this service posted, not just id 1001, before leaving the
        // foreground.
        getNotificationManager().cancelAll();
        EventBus.getDefault().unregister(this);
        stopForeground( true );
        super.onDestroy();
    }

}
