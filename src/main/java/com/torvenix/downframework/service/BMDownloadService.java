package com.torvenix.downframework.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.common.AppInfoProvider;
import app.download2.DownloadManager;

import com.torvenix.downframework.data.entity.CloseServiceNotice;
import com.torvenix.downloadframework.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *
 * 功能：下载管理服务，启动时创建并持有应用的下载管理器（DownloadManager 绑定 FileDownloadService 并载入已保存的任务）
 */
public class BMDownloadService extends Service {

    public static final String TAG = "BMDownloadService";

    /**
     * One manager per process: it is created by the first caller (the service itself when started,
     * or any caller before that) and kept after the service stops, so saved tasks are loaded once.
     */
    private static DownloadManager downloadManager;

    /**
     * 启动下载管理服务
     */
    public static void startService(Context context) {
        // startService throws IllegalStateException when the app is not allowed to start a
        // service from the background; the caller catches it.
        context.startService(new Intent(context, BMDownloadService.class));
    }

    /**
     * 获取下载管理器，尚未创建时创建
     */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context.getApplicationContext());
        }
        return downloadManager;
    }

    // The callers reach the same manager under these names as well.
    public static DownloadManager getManager(Context context) {
        return getDownloadManager(context);
    }

    public static DownloadManager getInstance(Context context) {
        return getDownloadManager(context);
    }

    public static DownloadManager a(Context context) {
        return getDownloadManager(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        getDownloadManager(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        try {
            // Same channel and id as FileDownloadService, so a download in progress and this
            // service share one notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(1001, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(1001, buildNotification());
            }
        } catch (Exception e) {
            Log.w(TAG, "startForeground: " + e);
        }
        // Restarted after the process is killed, so the saved tasks are loaded again.
        return START_STICKY;
    }

    private Notification buildNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(FileDownloadService.CHANNEL_ID,
                    FileDownloadService.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), FileDownloadService.CHANNEL_ID);
        } else {
            builder = new Notification.Builder(getApplicationContext()).setSound(null);
        }
        return builder.setContentTitle(AppInfoProvider.getAppName(this))
                .setContentText("正在运行")
                .setSmallIcon(R.drawable.logo)
                .build();
    }

    /**
     * 没有进行中的下载时关闭服务，下载管理器保留
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseServiceNotice event) {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
