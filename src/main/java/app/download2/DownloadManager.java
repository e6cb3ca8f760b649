/*
 * Keeps the in-memory list of download records, backs it with a database table and hands the
 * transfers to a bound FileDownloadService. The constructor binds the service, loads the stored
 * rows, keeps one row per appid (the one with the larger id) and deletes the others, then sets
 * states 0, 1 and 2 to 4 and puts every record into AppInfoCache. addTask, resumeTask, pauseTask,
 * pauseAllTasks and removeTask each change appList, the database or the service. addTask,
 * resumeTask and pauseTask also post a ProgressEvent. Service calls are skipped while
 * serviceBinder is null, which lasts until onServiceConnected runs after the asynchronous bind.
 */
package app.download2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.ResetAppInfo;
import com.torvenix.downframework.service.FileDownloadService;

import app.common.ApkUtils;


import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lib.xutils.config.DbManager;

import app.cache.AppInfoCache;

import app.download.DownloadCallback;

import app.info.ProgressEvent;

import app.install.DownloadFileUtils;
import app.install.DownloadFlowHelper;

import app.exception.DownloadException;

public class DownloadManager {
    /**
     * After construction this holds one record per appid. getAppList and getAllTasks return this
     * same list, so callers share it and see every change.
     */
    public List<AppInfo> appList;
    /**
     * Assigned only in onServiceConnected. Every service call in this class checks it for null
     * first.
     */
    public FileDownloadService.DownloadBinder serviceBinder;

    /**
     * Static handle created lazily by getDatabase. NotificationDownloadCallback also writes
     * through it directly.
     */
    public static DbManager database;
    /**
     * Static and overwritten by each new instance. DownloadStateCallback.onSuccess reads it to
     * reach the manager.
     */
    public static Context appContext;

    public DownloadManager(Context context) {
        appContext = context;
        database = getDatabase();

        Intent intent = new Intent(context, FileDownloadService.class);
        // bindService returns before the connection exists, so serviceBinder is still null for the
        // rest of the constructor and for any addTask that runs before the bind completes.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        try {
            List<AppInfo> appInfo = database.findAll(AppInfo.class);
            ConcurrentHashMap<Long, AppInfo> map = new ConcurrentHashMap<>();
            ArrayList<AppInfo> dup = new ArrayList<>();
            // If findAll returns null or an empty list, appList stays null here and becomes an
            // empty list below.
            if (appInfo != null && appInfo.size() != 0) {
                for (int i = 0; i < appInfo.size(); i++) {
                    AppInfo downloadInfo = appInfo.get(i);
                    // The first row seen for an appid goes into map, and every later row into dup.
                    if (map.containsKey(downloadInfo.getAppid())) {
                        dup.add(appInfo.get(i));
                    } else {
                        map.put(downloadInfo.getAppid(), appInfo.get(i));
                    }
                }
                // Example: rows with ids 3 and 8 share appid 42. Id 3 lands in map and id 8 in
                // dup. Since 8 > 3, map switches to id 8 and row 3 is deleted. If the order were
                // reversed, row 3 would come from dup and be deleted directly.
                if (dup.size() != 0) {
                    for (int i = 0; i < dup.size(); ++i) {
                        AppInfo info = dup.get(i);
                        AppInfo mapInfo = map.get(info.getAppid());
                        if (mapInfo != null) {
                            if (info.getId() > mapInfo.getId()) {
                                map.put(info.getAppid(), info);
                                database.delete(mapInfo);
                            } else {
                                database.delete(info);
                            }
                        }
                    }
                }
                appList = new ArrayList<>(map.values());
            }

        } catch (DownloadException e) {
            // A DownloadException from findAll or any delete lands here before appList is
            // assigned, so the manager starts with an empty list.
            android.util.Log.d("DownloadManager", e.getMessage(), e);
        }
        if (appList == null) {
            appList = new ArrayList<>();
        } else {
            for (AppInfo app : appList) {
                // Records loaded in states 0, 1 or 2 are set to 4, the same state pauseTask sets,
                // before they are cached.
                if (app.getState() == 2 || app.getState() == 0
                        || app.getState() == 1) {
                    app.setState(4);
                }
                AppInfoCache.save(app);
            }
        }
    }

    /**
     * Passed to bindService in the constructor. Only onServiceConnected does anything, so
     * serviceBinder is not cleared on disconnect.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            serviceBinder = (FileDownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 添加任务
     */

    public AppInfo addTask(AppInfo downloadInfo, DownloadCallback callback)
            throws DownloadException {
        // For an appid already in the list, the argument is returned unchanged unless some
        // condition allows a restart. Since && binds tighter than ||, a restart happens when
        // either record has resetUrl set, or when the package is neither installed nor a key in
        // AppInfoCache.cache.
        for (int i = 0; i < appList.size(); i++) {//避免重复下载重复更新下载
            if (appList.get(i).getAppid() == downloadInfo.getAppid()) {
                if (downloadInfo.isResetUrl()
                        || appList.get(i).isResetUrl()
                        || !isPackageInstalled(appContext, downloadInfo.getApppackagename())
                        && !AppInfoCache.cache.containsKey(downloadInfo.getApppackagename())) {
                } else {
                    return downloadInfo;
                }
            }
        }
        // The file name is the buildSafeFileName base plus the extension taken from the download
        // URL. Both startDownload calls in this method use it.
        String temp = DownloadFlowHelper.buildSafeFileName(downloadInfo.getAppname(), downloadInfo.getAppid())
                + ApkUtils.getFileExtension(downloadInfo.getDownloadUrl());
        String url = downloadInfo.getDownloadUrl().trim();
        // The file at the record's current saved path is deleted before either branch below starts
        // a download.
        DownloadFileUtils.deleteFile(downloadInfo.getApksavedpath());
        // An appid that is already listed reaches this loop only when the first loop let it
        // through. It is restarted without a new row or list entry, and only when the argument has
        // no task entity or its task status is not 0, 1 or 2. Either way it returns here.
        for (int i = 0; i < appList.size(); i++) {
            if (downloadInfo.getAppid() == appList.get(i).getAppid()) {
                if (downloadInfo.getTaskEntity() == null ||
                        downloadInfo.getTaskEntity().getTaskStatus() != 2
                        && downloadInfo.getTaskEntity().getTaskStatus() != 1
                        && downloadInfo.getTaskEntity().getTaskStatus() != 0) {

                    if (serviceBinder != null) {
                        serviceBinder.getService().startDownload(downloadInfo, DownloadFileUtils.BASE_DIR_PATH, temp);
                    }
                    EventBus.getDefault().post(new ProgressEvent(downloadInfo));
                }
                return downloadInfo;
            }
        }
        //开启前进行数据库保存
        try {
            downloadInfo.setDownloadUrl(url);
            // If save throws, the exception is rethrown before the record joins appList or the
            // cache, and no download starts.
            database.save(downloadInfo);
        } catch (DownloadException e) {
            throw e;
        }
        appList.add(downloadInfo);
        // The lists read a game's download state from AppInfoCache.
        AppInfoCache.save(downloadInfo);
        // If the service is not bound yet, the record is saved, listed, cached and announced, but
        // no transfer starts.
        if (serviceBinder != null) {
            serviceBinder.getService().startDownload(downloadInfo, DownloadFileUtils.BASE_DIR_PATH, temp);
        }

        EventBus.getDefault().post(new ProgressEvent(downloadInfo));
        return downloadInfo;
    }

    /**
     * Linear search by appid. Returns the first match, or null when there is none.
     */
    public AppInfo findByAppId(long appId) {
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i).getAppid() == appId) {
                return appList.get(i);
            }
        }

        return null;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public List<AppInfo> getAllTasks() {
        return appList;
    }

    /**
     * 移除任务
     */
    public void removeTask(AppInfo app) throws DownloadException {
        // The iterator lets every record with a matching appid be removed in one pass. Each one is
        // cancelled in the service, has its handler cleared and has its row deleted. Delete
        // failures are only printed.
        Iterator<AppInfo> ite = appList.iterator();
        while (ite.hasNext()) {
            AppInfo info = ite.next();
            if (info.getAppid() == app.getAppid()) {
                if (serviceBinder != null) {
                    serviceBinder.getService().removeTask(info);
                }
                info.setTaskHandler(null);
                ite.remove();
                try {
                    database.delete(info);
                } catch (DownloadException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only logs the appname and appid of each remaining record.
        for (int i = 0; i < appList.size(); i++) {
            Log.i("DownloadTasks", appList.get(i).getAppname() + "--->" + appList.get(i).getAppid());
        }


    }

    /**
     * 恢复任务
     */
    public void resumeTask(AppInfo downloadInfo, DownloadCallback callback)
            throws DownloadException {
        Log.i("DownloadFramework", "resumeDownload");
        // Built the same way as in addTask, so a resume passes the same file name as the original
        // start.
        String temp = DownloadFlowHelper.buildSafeFileName(downloadInfo.getAppname(), downloadInfo.getAppid())
                + ApkUtils.getFileExtension(downloadInfo.getDownloadUrl());
        if (serviceBinder != null) {
            serviceBinder.getService().startDownload(downloadInfo, DownloadFileUtils.BASE_DIR_PATH, temp);
        }
        // The database update and the event run even when the service is unbound and nothing was
        // started.
        database.update(downloadInfo);
        EventBus.getDefault().post(new ProgressEvent(downloadInfo));
    }


    /**
     * 暂停所有任务
     */
    public void pauseAllTasks() throws DownloadException {

        // Only records that have a task handler are cancelled, but every record in appList is
        // written back to the database.
        for (AppInfo info : appList) {
            if (info.getTaskHandler() != null) {
                if (serviceBinder != null) {
                    serviceBinder.getService().cancelTask(info);
                }
            }
        }
        database.updateAll(appList);

    }

    /**
     * 暂停任务
     */
    public void pauseTask(AppInfo downloadInfo) throws DownloadException {
        if (serviceBinder != null) {
            serviceBinder.getService().cancelTask(downloadInfo);
        }
        // State 4 is set whether or not the service was bound. It is posted before the database
        // update.
        downloadInfo.setState(4);
        EventBus.getDefault().post(new ProgressEvent(downloadInfo));
        database.update(downloadInfo);

    }

    /**
     * 通过包名判断是否app已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Returns false only when getPackageInfo throws NameNotFoundException.
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * 下载文件名（不含扩展名）
     */
    public static String getApkFileName(String name, long appid) {
        return DownloadFlowHelper.buildSafeFileName(name, appid);
    }

    /**
     * 开始下载（网页调用）
     */
    public static void startDownload(Context context, AppInfo appInfo, boolean isCheckNetwork) {
        // Forwards the context and record to DownloadFlowHelper.startDownload; isCheckNetwork is
        // not passed on.
        DownloadFlowHelper.startDownload(context, appInfo);
    }

    /**
     * 保存路径
     */
    public static String buildSavePath(String name, long appid, String url) {
        String baseName = DownloadFlowHelper.buildSafeFileName(name, appid);
        String suffix = ApkUtils.getFileExtension(url);
        // No separator is added between BASE_DIR_PATH and the name. A base B and suffix S give
        // BASE_DIR_PATH + B + S.
        return DownloadFileUtils.BASE_DIR_PATH + baseName + suffix;
    }


    /**
     * 获取数据库
     *
     * @return DbManager
     */
    public static DbManager getDatabase() {
        // Built once on first use and then returned as is. The config uses
        // BaseApplication.appInstance, not appContext.
        if (database == null) {
            DbManager.Config config = new DbManager.Config(BaseApplication.appInstance);
            // An existing database with a lower version triggers onUpgrade below.
            config.dbVersion = 9;
            config.dbUpgradeListener = new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager dbManager, int oldVersion, int newVersion) {

                    // On any version increase, the AppInfo rows are read, both tables are dropped
                    // and only the AppInfo rows are saved back, so ResetAppInfo rows are lost. If
                    // any step throws, the exception is only printed.
                    if (newVersion > oldVersion) {
                        try {
                            List<AppInfo> appInfoList = dbManager.findAll(AppInfo.class);
                            dbManager.dropTable(AppInfo.class);
                            dbManager.dropTable(ResetAppInfo.class);
                            dbManager.saveAll(appInfoList);
                        } catch (DownloadException e) {

                            e.printStackTrace();
                        }

                    }

                }
            };

            // The handle from create is used to create the tables, then replaced by the one
            // getInstance returns for the same config.
            database = DbManager.create(config);
            database.createTables();
            database = DbManager.getInstance(config);
        }
        return database;
    }
}
