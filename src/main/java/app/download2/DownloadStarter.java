/*
 * Decides what a start request does for one AppInfo and routes it to the DownloadManager obtained
 * from BMDownloadService. startDownload first handles appstatus 2 and 1 by messaging
 * DownloadMessenger. Otherwise it dispatches directly, or it shows a mobile-data dialog whose
 * answer decides whether to dispatch. dispatchDownload checks free storage, may hand a first-time
 * record to the sandbox, then chooses pause, resume or add from the record's state. An exception
 * in that choice sets state 3 and shows a failure toast. State changes reach listeners as
 * ProgressEvent posts on EventBus.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;
import com.torvenix.downloadframework.R;

import app.sandbox.SandboxManager;

import org.greenrobot.eventbus.EventBus;

import app.dialog2.DialogFactory;

import java.util.concurrent.ExecutorService;

import app.speed.listener.SpeedListener;

import app.cache.AppInfoCache;

import app.util3.NetworkUtils;
import app.util3.SettingsPrefs;

import app.info.ProgressEvent;

import app.install.DownloadFileUtils;

import app.exception.DownloadException;

public class DownloadStarter {

    public static DownloadStarter instance;
    public ExecutorService executor;

    /**
     * Lazily created shared instance, with no locking around the null check.
     */
    public static DownloadStarter getInstance() {
        if (instance == null) {
            instance = new DownloadStarter();
        }
        return instance;
    }


    public void startDownload(Context context, AppInfo app, boolean isWifi) {
        // Appstatus 2 sends message 3, and appstatus 1 sends message 7 with a toast text set on
        // the record. Both return before any network or state check.
        if (app.getAppstatus() == 2) {
            DownloadMessenger.getInstance().setContext(context);
            DownloadMessenger.getInstance().sendMessage2(3, app);
            return;
        }
        if (app.getAppstatus() == 1) {
            app.setToastMessage("正在安装，请稍后");
            DownloadMessenger.getInstance().setContext(context);
            DownloadMessenger.getInstance().sendMessage2(7, app);
            return;
        }
        // The toast only warns and execution continues, so a dispatch is still attempted offline.
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(context, "网络已断开，请检查网络", Toast.LENGTH_SHORT).show();
        }
        Log.i("DownloadFlow", "down:" + app.getState());
        // States 4, 3, 0 and 1 skip the network dialogs entirely. Every other state, including -1
        // and 2, goes through the wifi check below.
        if (app.getState() == 4 || app.getState() == 3
                || app.getState() == 0 || app.getState() == 1) {
            dispatchDownload(context, app);
        } else {
            // The mobile-data prompts are shown only when the caller asks for the check and the
            // phone is not on wifi, unless restart is set.
            if (isWifi && !NetworkUtils.instance.isWifi()) {
                boolean areConditionsMet = (app.isRestartDownload()) ? true : false;
                if (areConditionsMet) {
                    dispatchDownload(context, app);
                } else {
                    // With the wifi-only setting on, answer 3 turns the setting off for good and
                    // marks the record for mobile data before dispatching.
                    boolean wifiLimit = SettingsPrefs.isDownloadWifiOnly(context);
                    if (wifiLimit) {
                        String msg = "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?";
                        DialogFactory.showConfirmDialog(context, msg, (dialog, which) -> {
                            if (which == 3) {
                                SettingsPrefs.setDownloadWifiOnly(context, false);
                                app.setIs4GDownload(true);
                                dispatchDownload(context, app);
                            } else if (which == 2) {
                                // The decline answer changes only records in state 1 or 2: they
                                // become 4, are posted and are removed from AppInfoCache. Any
                                // other state, and any other answer value, leaves the record as it
                                // was.
                                if (app.getState() == 1
                                        || app.getState() == 2) {
                                    app.setIs4GDownload(false);
                                    app.setState(4);
                                    EventBus.getDefault().post(new ProgressEvent(app));
                                    AppInfoCache.remove(app);
                                }
                            }
                        }).show();
                    } else {
                        String msg = "检测到当前处于移动网络,继续下载将消耗流量,是否继续?";
                        // Here the setting is off, so the dialog only asks to continue. Answer 3
                        // dispatches with mobile data marked.
                        DialogFactory.showTwoButtonDialog(context, msg,
                                "等待WLAN", "继续", (dialog, which) -> {
                                    if (which == 3) {
                                        //用户选择继续下载
                                        app.setIs4GDownload(true);
                                        dispatchDownload(context, app);
                                    } else if (which == 2) {
                                        //用户选择暂停下载
                                        if (app.getState() == 1
                                                || app.getState() == 2) {
                                            app.setIs4GDownload(false);
                                            app.setState(4);
                                            EventBus.getDefault().post(new ProgressEvent(app));
                                            AppInfoCache.remove(app);
                                        }
                                    }
                                }).show();
                    }
                }
            } else {
                dispatchDownload(context, app);
            }
        }
    }

    public void dispatchDownload(Context context, AppInfo app) {

        // Resetting fakeDownload for state -1 makes the storage check below require the full size.
        // With gameSize 500 MB and fakeDownload 200 MB, 300 MB must be free; in state -1, 500 MB
        // must be free.
        if (app.getState() == -1) {
            app.setFakeDownload(0L);
        }
        if (DownloadFileUtils.getAvailableStorageBytes() < (app.getGameSize() - app.getFakeDownload())) {
            // With a task handler, the pause goes through the manager, which cancels in the
            // service, sets 4 and updates the database. Without one, only the local state, event
            // and cache change.
            if (app.getTaskHandler() != null) {
                try {
                    BMDownloadService.getManager(context).pauseTask(app);
                } catch (DownloadException e) {
                    e.printStackTrace();
                }
            } else {
                app.setState(4);
                EventBus.getDefault().post(new ProgressEvent(app));
                AppInfoCache.remove(app);

            }
            Toast.makeText(context, R.string.kongjianbuzu, Toast.LENGTH_LONG).show();
            return;
        }
        // 秒玩游戏首次下载时交给沙盒处理
        if (app.getSecondPlay() == 1 && !app.isResetUrl() && app.getState() == -1 && app.getAppstatus() != 2) {
            // This call does not end the method; the state switch below still runs for the same
            // record.
            SandboxManager.INSTANCE.downloadInstallStartSandbox(context, app, false);
        }

        try {
            DownloadStateCallback userCallback = new DownloadStateCallback(
                    new SpeedListener() {
                        @Override
                        public void onSpeedLevel(int level) {

                        }

                        @Override
                        public void onSpeedProgress(int progress) {

                        }

                        @Override
                        public void onSpeedStop() {

                        }

                        @Override
                        public void onStart() {

                        }
                    }, app);

            // The manager comes from BMDownloadService rather than this class, so every branch
            // below works on the shared appList and database.
            DownloadManager downloadManager = BMDownloadService.getManager(context);
            // States 0 and 1 are queued or connecting, so nothing is done. State 2 (downloading)
            // calls pauseTask. States 3, 4 (failed, paused) and 7 resume. Every other state,
            // including -1, adds a new task.
            switch (app.getState()) {
                case 0:
                case 1:
                    break;
                case 2:
                    //暂停状态下restart==true
                    app.setAutoRename(true);
                    downloadManager.pauseTask(app);
                    break;
                case 3:
                case 4:
                    app.setAutoRename(false);
                    downloadManager.resumeTask(app, userCallback);
                    break;
                case 7:
                    // With no saved path, one is built from appname, id (not appid) and URL. With
                    // a path, the file there is deleted before resuming.
                    if (TextUtils.isEmpty(app.getApksavedpath())) {
                        app.setApksavedpath(DownloadManager.buildSavePath(app.getAppname(), app.getId(), app.getDownloadUrl()));
                    } else {
                        DownloadFileUtils.deleteFile(app.getApksavedpath());
                    }
                    //添加task等待
                    app.setAutoRename(false);
                    downloadManager.resumeTask(app, userCallback);
                    break;
                default:
                    Log.i("DownloadFlow", "addnew");
                    app.setAutoRename(false);
                    // addTask may return without starting anything when the appid is already
                    // listed; its duplicate checks decide that.
                    downloadManager.addTask(app, userCallback);
                    break;
            }
        } catch (Exception e) {
            // Any exception from pause, resume or add, not only DownloadException, ends here.
            // State 3 is posted to listeners.
            e.printStackTrace();
            app.setState(3);
            EventBus.getDefault().post(new ProgressEvent(app));
            Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
