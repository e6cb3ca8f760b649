package app.download2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvenix.downframework.data.entity.AppInfo;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import app.info.ProgressEvent;
import app.install.AppPackageManager;

/**
 * Carries download and install messages about one AppInfo to the main thread, where they update
 * the lists (ProgressEvent), show the record's toast message or open the installed app. The screen
 * in front sets itself as the context and clears it when it goes away.
 */
public class DownloadMessenger extends Handler {

    /** The record's state changed (reset, file missing, uninstalled, app opened). */
    public static final int MSG_STATE = 0;
    public static final int MSG_STATUS = 1;
    /** Open the installed app. */
    public static final int MSG_OPEN = 3;
    public static final int MSG_OPENED = 6;
    /** Show the record's toast message. */
    public static final int MSG_TOAST = 7;

    public static DownloadMessenger instance;

    private WeakReference<Context> contextRef;

    /**
     * Lazy singleton; the handler runs on the main looper whatever thread creates it.
     */
    public static synchronized DownloadMessenger getInstance() {
        if (instance == null) {
            instance = new DownloadMessenger();
        }
        return instance;
    }

    private DownloadMessenger() {
        super(Looper.getMainLooper());
    }

    public void setContext(Context context) {
        contextRef = context == null ? null : new WeakReference<>(context);
    }

    public void clearContext() {
        contextRef = null;
    }

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    public void sendMessage2(int what, AppInfo appInfo) {
        Message message = obtainMessage(what, appInfo);
        sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj instanceof AppInfo)) {
            return;
        }
        AppInfo appInfo = (AppInfo) msg.obj;
        Context context = getContext();
        switch (msg.what) {
            case MSG_OPEN:
                if (context != null && !TextUtils.isEmpty(appInfo.getApppackagename())) {
                    AppPackageManager.launchApp(context, appInfo.getApppackagename());
                }
                EventBus.getDefault().post(new ProgressEvent(appInfo));
                break;
            case MSG_TOAST:
                if (context != null && !TextUtils.isEmpty(appInfo.getToastMessage())) {
                    Toast.makeText(context, appInfo.getToastMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case MSG_STATE:
            case MSG_STATUS:
            case MSG_OPENED:
            default:
                EventBus.getDefault().post(new ProgressEvent(appInfo));
                break;
        }
    }
}
