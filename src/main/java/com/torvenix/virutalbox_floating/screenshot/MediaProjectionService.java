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

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.capture.ScreenCapturer;
import ocr.OcrCallbackHolder;

/**
 * Foreground service that holds the screen capture the user allowed (MediaProjection needs one
 * from Android 10 on) and takes one screenshot of the game. The saved file (or null on failure)
 * goes with the request ("rect", the text to find "text", "identify", "perfect") to the screen
 * recognition the plug-in handler set (OcrCallbackHolder), which answers the game as "record_screen".
 * Stopping the service ends the capture.
 */
public class MediaProjectionService extends Service {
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
        String matchKey = intent.getStringExtra("text");
        boolean identify = intent.getBooleanExtra("identify", false);
        boolean perfect = intent.getBooleanExtra("perfect", false);
        if (data == null) {
            report(null, rect, matchKey, identify, perfect);
            stopSelf();
            return START_NOT_STICKY;
        }
        ScreenCapturer capturer = ScreenCapturer.obtain();
        capturer.initProjection(this, resultCode, data);
        capturer.setOptions(rect, rect != null, null, false);
        capturer.setResultCallback(path -> {
            report(path, rect, matchKey, identify, perfect);
            stopSelf();
        });
        // The capturer takes the screenshot once the display has drawn a frame.
        capturer.startCapture(this, identify);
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

    private void report(String path, Rect rect, String matchKey, boolean identify, boolean perfect) {
        OcrCallbackHolder.OcrCallback callback = OcrCallbackHolder.callback;
        if (callback != null) {
            callback.recognize(path, rect, matchKey, identify, perfect);
        }
    }

    @Override
    public void onDestroy() {
        // The projection's stop must not answer the game a second time.
        ScreenCapturer.obtain().setResultCallback(null);
        ScreenCapturer.obtain().stopCapture();
        super.onDestroy();
    }
}
