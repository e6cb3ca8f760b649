package com.torvenix.virutalbox_floating.screenshot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.fennonor.aidl.IResultListener;
import com.fennonor.aidl.PluginModifierService;

import app.capture.ScreenCapturer;

/**
 * Foreground service that holds the screen capture the user allowed (MediaProjection needs one
 * from Android 10 on) and takes one screenshot of the game: the part in "rect", saved to "text".
 * The saved path (or "" on failure) goes back to the game as "screencap". Stopping the service ends
 * the capture.
 */
public class MediaProjectionService extends Service {
    private static final String TAG = "MediaProjectionService";
    private static final String CHANNEL = "media_projection";
    private static final int NOTIFICATION_ID = 10087;

    public static final String EXTRA_RESULT_CODE = "resultCode";
    public static final String EXTRA_RESULT_DATA = "resultData";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotice();
        if (intent == null) return START_NOT_STICKY;
        int resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, 0);
        Intent data = intent.getParcelableExtra(EXTRA_RESULT_DATA);
        Rect rect = intent.getParcelableExtra("rect");
        String savePath = intent.getStringExtra("text");
        if (data == null) {
            report("");
            stopSelf();
            return START_NOT_STICKY;
        }
        ScreenCapturer capturer = ScreenCapturer.obtain();
        capturer.initProjection(this, resultCode, data);
        capturer.setOptions(rect, rect != null, savePath, false);
        capturer.setResultCallback(path -> {
            report(path == null ? "" : path);
            stopSelf();
        });
        capturer.startCapture(this, intent.getBooleanExtra("identify", false));
        capturer.captureImage(this);
        return START_NOT_STICKY;
    }

    private void startForegroundNotice() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "截图", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("正在截图")
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void report(String path) {
        IResultListener listener = PluginModifierService.mod64Resluttener;
        if (listener == null) return;
        try {
            listener.netDataCallBack("screencap", path);
        } catch (RemoteException e) {
            Log.w(TAG, "report: " + e);
        }
    }

    @Override
    public void onDestroy() {
        ScreenCapturer.obtain().stopCapture();
        super.onDestroy();
    }
}
