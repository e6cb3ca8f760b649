/*
 * Listens for package added, removed and replaced broadcasts and keeps the cached AppInfo entries
 * and event bus subscribers in step with them. An install updates every cached entry with the same
 * package name and posts install events. A removal is passed to handler with a one-second delay,
 * and the uninstall report, cache removal and events happen there. The replacing flag links the
 * two: a replace broadcast sets it, and the delayed removal message that finds it set clears it
 * and does nothing more. register and unregister go in pairs, and unregister also drops pending
 * removal messages.
 */
package app.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.info.ProgressEvent;
import app.util3.AppConfigHolder;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.InstallAppEvent;
import com.torvenix.downframework.data.entity.InstallPlugEvent;
import com.torvenix.downframework.data.entity.InstallSandboxEvent;
import com.torvenix.downframework.data.entity.MODLocalAddAppEvent;
import com.torvenix.downframework.data.entity.UnInstallAppEvent;
import com.torvenix.downframework.data.entity.UnSandboxEvent;
import com.torvenix.downframework.data.entity.UpdateSandboxEvent;

import app.event.EventHub;
import app.cache.AppInfoCache;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import permission.StoragePermissionHelper;

@SuppressLint("RestrictedApi")
public class PackageChangeReceiver extends BroadcastReceiver {
    /**
     * Stays set until a delayed removal message reads and clears it.
     */
    public boolean replacing = false;

    public PackageChangeReceiver() {

    }

    /**
     * Bound to the Looper of the creating thread; each message carries the removed package name in
     * obj.
     */
    public Handler handler = new Handler() {

        @SuppressLint({"CheckResult", "LogNotTimber"})
        @Override
        public void handleMessage(@NonNull Message msg) {
            String appName = (String) msg.obj;
            // The replace broadcast arrived within the delay, so this removal is consumed without
            // touching the cache or posting events.
            if (isReplacing()) {
                replacing = false;
                return;
            }
            if (!TextUtils.isEmpty(appName)) {
                // The uninstall report needs storage access and an existing APK at
                // AppInfoCache.apkPath, from which parser reads a value for the package.
                boolean hasStorageAccess = StoragePermissionHelper.INSTANCE.hasStorageAccess(BaseApplication.appInstance);
                //卸载时上报
                if (hasStorageAccess) {
                    File file = new File(AppInfoCache.apkPath);
                    if (file.exists()) {
                        String apkNameZip = AppConfigHolder.parser.open(file).read(appName);
                        EventHub.getDefault().post(new ApkUninstallReportEvent(apkNameZip, appName));
                    }
                }
                boolean isModeDelete = false;
                // The cast relies on getAll returning a ConcurrentHashMap; copying the values into
                // a list lets entries be removed from the cache inside the loop.
                ConcurrentMap<Long, AppInfo> map = AppInfoCache.getAll();
                ConcurrentHashMap<Long, AppInfo> results = (ConcurrentHashMap<Long, AppInfo>) map;
                ArrayList<AppInfo> arrayList = new ArrayList<>(results.values());
                for (int i = 0; i < arrayList.size(); i++) {
                    final AppInfo appInfo = arrayList.get(i);
                    if (appInfo.getApppackagename() != null && appInfo.getApppackagename().equals(appName)) {
                        // Keeps entries whose modListId is 0 or whose state isn't 5; example:
                        // modListId 7 with state 5 is kept in the cache.
                        if (appInfo.getModListId() == 0 || (appInfo.getModListId() != 0 && appInfo.getState() != 5)) {
                            // In addition, the entry must have no speed edition and a sign of
                            // exactly "0".
                            if (!appInfo.getHasSpeedEdition() && "0".equals(appInfo.getSign())) {
                                AppInfoCache.remove(appInfo);
                                appInfo.setState(-1);
                                // State -1 goes out as a sticky event, so subscribers that
                                // register later still see the removal.
                                EventHub.getDefault().postSticky(new ProgressEvent(appInfo));
                                EventHub.getDefault().post(new UnInstallAppEvent(appInfo));
                                isModeDelete = true;
                            }
                        }
                    }
                }
                // When no cached entry was removed, the package is announced as a local add.
                if (!isModeDelete) {
                    EventHub.getDefault().post(new MODLocalAddAppEvent(appName));
                }
            }
        }
    };

    public IntentFilter createIntentFilter() {
        IntentFilter infilter = new IntentFilter();
        infilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        infilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        infilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, and without this scheme the filter wouldn't
        // match them.
        infilter.addDataScheme("package");
        return infilter;
    }

    @SuppressLint("LogNotTimber")
    public void register(Context context) {
        // From API 34 the call passes export flags, and any exception is only logged, which leaves
        // the receiver unregistered.
        if (Build.VERSION.SDK_INT > 33) {
            try {
                // The logged value is the sticky intent matching the filter, if any.
                Intent intent =context.registerReceiver(this, createIntentFilter(), Context.RECEIVER_VISIBLE_TO_INSTANT_APPS|Context.RECEIVER_EXPORTED);
                Log.w("lxy","intent:"+intent);
            }catch (Exception e){
                Log.w("lxy","Exception:"+e);
            }
        } else {
            Intent intent =context.registerReceiver(this, createIntentFilter());
            Log.w("lxy","intent1:"+intent);
        }
    }

    public void unregister(Context context) {
        // unregisterReceiver throws if the receiver isn't registered, as after a failed call in
        // register.
        context.unregisterReceiver(this);
        // A null token removes every pending message, so removals within the last second are
        // dropped.
        handler.removeCallbacksAndMessages(null);
    }

    private boolean isReplacing() {
        return replacing;
    }


    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // 获取到包名的时候
            if (intent.getData() == null) return;
            // For a package: URI the scheme-specific part is the package name.
            String appName = intent.getData().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(appName)) {
                ConcurrentMap<Long, AppInfo> map = AppInfoCache.getAll();
                ConcurrentHashMap<Long, AppInfo> results = (ConcurrentHashMap<Long, AppInfo>) map;
                ArrayList<AppInfo> arrayList = new ArrayList<>(results.values());
                for (int i = 0; i < arrayList.size(); i++) {
                    AppInfo appInfo = arrayList.get(i);
                    if (appInfo.getApppackagename() != null && appInfo.getApppackagename().equals(appName)) {
                        EventHub.getDefault().post(new InstallAppEvent(appInfo));
                        Log.i("Better.Tan", "isAutoResume = " + appInfo.isAutoResume());

                        // Entries with appstatus 3 or state 7 that auto-resume are left as they
                        // are; the rest are marked installed with appstatus 2 and state 5, with
                        // time and mod list id reset to 0, then saved and posted.
                        if ((appInfo.getAppstatus() == 3 || appInfo.getState() == 7) && appInfo.isAutoResume()) {

                        } else {
                            appInfo.setAppstatus(2);
                            appInfo.setState(5);
                            appInfo.setTimeseconds(0);
                            appInfo.setModListId(0);
                            AppInfoCache.save(appInfo);
                            AppInfoCache.update(appInfo);
                            EventHub.getDefault().postSticky(new ProgressEvent(appInfo));
                        }
                    }
                }

                // Sandbox and plugin installs are posted whether or not a cache entry matched.
                if (TextUtils.equals("com.pellanix.virtual", appName)) {
                    EventHub.getDefault().post(new InstallSandboxEvent(true));
                }
                if (TextUtils.equals("com.virtual.aibox", appName)) {
                    EventHub.getDefault().post(new InstallPlugEvent(true));
                }
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            // 获取到包名的时候
            if (intent.getData() == null) return;
            // Sent before the name is checked; the handler skips empty names.
            Message message = handler.obtainMessage();
            message.obj = intent.getData().getSchemeSpecificPart();
            // The one-second delay gives a following replace broadcast time to set replacing.
            handler.sendMessageDelayed(message, 1 * 1000);

            String appName = intent.getData().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(appName) && TextUtils.equals("com.pellanix.virtual", appName)) {
                EventHub.getDefault().post(new UnSandboxEvent());
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            // Set before the null-data check, so even a replace broadcast without data cancels the
            // next removal message.
            replacing = true;
            if (intent.getData() == null) return;
            String appName = intent.getData().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(appName) && TextUtils.equals("com.pellanix.virtual", appName)) {
                EventHub.getDefault().post(new UpdateSandboxEvent());
            }
        }
    }
}
