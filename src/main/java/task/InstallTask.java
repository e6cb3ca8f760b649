package task;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.downframework.data.entity.AppInfo;

import java.io.File;

import app.cache.AppInfoCache;
import app.download2.DownloadMessenger;
import app.install.AppPackageManager;

/**
 * Hands a downloaded package to the system installer. It runs on its own thread: it checks the file,
 * then the installer intent is started on the main thread through the messenger. A missing file is
 * reported as the record's toast message and its state is reset so the button offers the download
 * again.
 */
public class InstallTask implements Runnable {

    private final Context context;
    private final DownloadMessenger messenger;
    private final String apkPath;
    private final long appId;

    public InstallTask(Context context, DownloadMessenger messenger, String apkPath, String packageName, long appId) {
        this.context = context;
        this.messenger = messenger;
        this.apkPath = apkPath;
        this.appId = appId;
    }

    @Override
    public void run() {
        AppInfo appInfo = AppInfoCache.get(appId);
        File apk = TextUtils.isEmpty(apkPath) ? null : new File(apkPath);
        if (apk == null || !apk.isFile() || apk.length() == 0) {
            if (appInfo != null) {
                appInfo.setAppstatus(0);
                appInfo.setState(8);
                appInfo.setToastMessage("文件不存在，请重新下载");
                messenger.sendMessage2(DownloadMessenger.MSG_TOAST, appInfo);
                messenger.sendMessage2(DownloadMessenger.MSG_STATE, appInfo);
            }
            return;
        }
        messenger.post(() -> AppPackageManager.installApkFile(context, apkPath));
    }
}
