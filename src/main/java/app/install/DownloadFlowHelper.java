/*
 * Turns download records into AppInfo objects and carries a click on a download entry through its
 * checks to a download, an install or a sandbox launch. The builders read a DownloadInfo, either
 * its own fields or its list info, and reuse an entry from AppInfoCache when one exists under the
 * chosen id; otherwise they fill a new AppInfo. Entry points such as checkAndStartDownload,
 * openDetailsAndStart and onStartDownloadClicked first run the replaced-package check and then the
 * stale-save-path check, and each of these stops the flow when it returns true. Next comes the
 * real-name and age gate, and the flow ends in startDownloadNow or dispatchByState.
 * dispatchByState picks a branch from the state and appstatus numbers, and the install step checks
 * the saved file before handing it to AppInstaller or SandboxManager. The Unit-returning methods
 * and the aliases at the end reach the same steps under other names.
 */
package app.install;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.torvenix.pellanix.basecommons.utils.BmLog;
import com.torvenix.pellanix.download.bean.AppListInfo;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;

import app.util.BundleUtils;

import app.sandbox.SandboxManager;

import app.common.ActivityLauncher;
import app.common.AgeGateHelper;
import app.common.ChannelUtils;
import app.common.EventTracker;
import app.common.SharedPrefsHelper;
import app.common.ToastUtils;

import kotlin.Unit;

import app.dialog2.AntiAddictionDialog;
import app.dialog2.DialogFactory;
import app.dialog2.MessageDialog;

import java.io.File;
import java.util.regex.Pattern;

import lq.InstallClickEvent;

import app.cache.AppInfoCache;
import nq.ReplacedPackageCache;

import app.constants.AppConstants;

import app.download.AppButton;

import app.download2.AppInstaller;
import app.download2.DownloadManager;
import app.download2.DownloadMessenger;
import app.download2.DownloadStarter;

import app.util3.NetworkUtils;
import app.util3.PrefsUtils;
import app.util3.SystemUserCache;
import app.util3.TextFormatter;

import app.core.common.lib.callback.ResultCallback;

import app.info.AppInfoHolder;
import app.info.RestartEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载、安装流程的辅助方法
 */
public class DownloadFlowHelper {

    /**
     * Strips characters that a file name cannot hold and appends the app id minus 20. For name
     * "My:Game 2" and id 120 the result is "MyGame2100". An empty name skips the regex and yields
     * only the number, so "" and 120 give "100".
     */
    public static String buildSafeFileName(String appName, long appId) {

        // 去掉文件名中不允许出现的字符
        String REG_SPACE = "[\\s\\\\/:\\*\\?\\\"<>\\|]";
        // The character class covers whitespace, backslash, slash, colon, asterisk, question mark,
        // double quote, both angle brackets and the vertical bar; the pattern is compiled again on
        // every call.
        Pattern p = Pattern.compile(REG_SPACE);
        String cleanName = !TextUtils.isEmpty(appName) ? p.matcher(appName).replaceAll("") : appName;
        // The id is offset by 20 before it is appended, so the suffix is never the raw id: id 20
        // gives suffix 0.
        String fileName = new StringBuilder().append(cleanName).append(appId - 20L).toString();
        return fileName;
    }

    /**
     * 由 DownloadInfo 构建 AppInfo，已缓存时使用缓存
     */
    public static AppInfo buildAppInfoFromDownloadInfo(DownloadInfo downloadInfo) {
        // A new entry is filled from the DownloadInfo's own fields, and its save path comes from
        // DownloadManager.buildSavePath on the same name, id and URL that refreshStaleSavedPath
        // later recomputes, so a new entry passes that check.
        AppInfo appInfo = null;
        // The default is written back into the caller's DownloadInfo, so an empty version string
        // reads "1.0.0" after this call, even when the cached entry is the one returned.
        if (TextUtils.isEmpty(downloadInfo.getVersionStr())) {
            downloadInfo.setVersionStr("1.0.0");
        }
        int versionCode = 0;
        // A null version code keeps 0; any other value goes through parseIntOrDefault with 0 as
        // the fallback.
        if (downloadInfo.getVersionCode() != null) {
            versionCode = TextFormatter.parseIntOrDefault(downloadInfo.getVersionCode(), 0);
        }
        // On a cache hit under the app id, the AppInfo from AppInfoCache.get is used as it is;
        // none of the DownloadInfo fields in the else branch are applied to it, only the app MD5
        // below.
        if (AppInfoCache.contains(downloadInfo.getAppId())) {
            appInfo = AppInfoCache.get(downloadInfo.getAppId());
        } else {
            appInfo = new AppInfo();
            appInfo.setFileMd5(downloadInfo.getFileMd5());
            appInfo.setGameSize(downloadInfo.getSize());
            appInfo.setDownloadUrl(downloadInfo.getDownloadUrl());
            appInfo.setAppname(downloadInfo.getAppName());
            appInfo.setMasterName(downloadInfo.getMasterName());
            appInfo.setNameSuffix(downloadInfo.getNameSuffix());
            appInfo.setVersion(downloadInfo.getVersionStr());
            appInfo.setApksavedpath(DownloadManager.buildSavePath(downloadInfo.getAppName(), downloadInfo.getAppId(), downloadInfo.getDownloadUrl()));
            appInfo.setIcon(downloadInfo.getIcon());
            appInfo.setGameCornerMarkers(downloadInfo.getGameCornerMarkers());
            appInfo.setAppid(downloadInfo.getAppId());
            appInfo.setApppackagename(downloadInfo.getPackageName());
            // A second-play record (getSecondPlay() == 1) gets sign "4" whatever sign it carries;
            // any other value copies the record's sign.
            appInfo.setSign(downloadInfo.getSecondPlay() == 1 ? "4" : downloadInfo.getSign());
            appInfo.setVersioncode(versionCode);
            appInfo.setCategoryId(downloadInfo.getCategoryId());
            appInfo.setAntiAddictionGameFlag(downloadInfo.getAntiAddictionGameFlag());
            appInfo.setSecondPlay(downloadInfo.getSecondPlay());
            appInfo.setOverseasGame(downloadInfo.getOverseasGame());
            appInfo.setNeedNetwork(downloadInfo.getNeedNetwork());
            appInfo.setFrameworkSign(downloadInfo.getFrameworkSign());
            appInfo.setGameAgeAppropriate(downloadInfo.getGameAgeAppropriate());
            appInfo.setFileLength(downloadInfo.getFileLength());
        }
        // This runs on both branches, so a cached entry also takes the MD5 from this DownloadInfo.
        appInfo.setAppMd5(downloadInfo.getMd5());
        return appInfo;
    }

    /**
     * 版本号固定为 1.0.0 后构建 AppInfo
     */
    public static AppInfo buildAppInfoDefaultVersion(DownloadInfo downloadInfo) {
        // The version is overwritten unconditionally before the shared builder runs, so even
        // "2.3.1" becomes "1.0.0" on the DownloadInfo and, for a new entry, on the AppInfo.
        downloadInfo.setVersionStr("1.0.0");
        return buildAppInfoFromDownloadInfo(downloadInfo);
    }

    /**
     * 不使用缓存，直接构建新的 AppInfo
     */
    public static AppInfo buildAppInfoPlain(DownloadInfo downloadInfo) {
        // The version is defaulted the same way as in the cached builder and is also written back
        // into the DownloadInfo.
        if (TextUtils.isEmpty(downloadInfo.getVersionStr())) {
            downloadInfo.setVersionStr("1.0.0");
        }
        int versionCode = 0;
        if (downloadInfo.getVersionCode() != null) {
            versionCode = TextFormatter.parseIntOrDefault(downloadInfo.getVersionCode(), 0);
        }
        // A new object is built on every call; AppInfoCache is neither read nor written here.
        AppInfo appInfo = new AppInfo();
        appInfo.setFileMd5(downloadInfo.getFileMd5());
        appInfo.setGameSize(downloadInfo.getSize());
        appInfo.setDownloadUrl(downloadInfo.getDownloadUrl());
        appInfo.setAppname(downloadInfo.getAppName());
        appInfo.setMasterName(downloadInfo.getMasterName());
        appInfo.setNameSuffix(downloadInfo.getNameSuffix());
        appInfo.setVersion(downloadInfo.getVersionStr());
        appInfo.setApksavedpath(DownloadManager.buildSavePath(downloadInfo.getAppName(), downloadInfo.getAppId(), downloadInfo.getDownloadUrl()));
        appInfo.setIcon(downloadInfo.getIcon());
        appInfo.setGameCornerMarkers(downloadInfo.getGameCornerMarkers());
        appInfo.setAppid(downloadInfo.getAppId());
        appInfo.setApppackagename(downloadInfo.getPackageName());
        // Unlike the cached builder, the sign is copied as it is, so a second-play record keeps
        // its own sign rather than "4".
        appInfo.setSign(downloadInfo.getSign());
        appInfo.setVersioncode(versionCode);
        appInfo.setCategoryId(downloadInfo.getCategoryId());
        appInfo.setAntiAddictionGameFlag(downloadInfo.getAntiAddictionGameFlag());
        // The app MD5 is set alongside the other fields because there is no cache branch to cover
        // it.
        appInfo.setAppMd5(downloadInfo.getMd5());
        appInfo.setSecondPlay(downloadInfo.getSecondPlay());
        appInfo.setOverseasGame(downloadInfo.getOverseasGame());
        appInfo.setNeedNetwork(downloadInfo.getNeedNetwork());
        appInfo.setFrameworkSign(downloadInfo.getFrameworkSign());
        appInfo.setGameAgeAppropriate(downloadInfo.getGameAgeAppropriate());
        appInfo.setFileLength(downloadInfo.getFileLength());
        return appInfo;
    }

    /**
     * 由列表信息构建 AppInfo，已缓存时使用缓存
     */
    public static AppInfo buildAppInfoFromListInfo(DownloadInfo downloadInfo) {
        // Ids, URL, checksums, version and size come from getListInfo() and the other fields from
        // the DownloadInfo itself; getListInfo() must be non-null, since it is dereferenced before
        // any check.
        AppInfo appInfo;
        int versionCode = 0;
        if (downloadInfo.getListInfo().getVersionCode() != null) {
            versionCode = TextFormatter.parseIntOrDefault(downloadInfo.getListInfo().getVersionCode(), 0);
        }
        // The cache key is the list info's app id; a hit returns the cached entry with no field
        // changed.
        if (AppInfoCache.contains(downloadInfo.getListInfo().getAppId())) {
            appInfo = AppInfoCache.get(downloadInfo.getListInfo().getAppId());
        } else {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(downloadInfo.getListInfo().getDownloadUrl());
            appInfo.setAppname(downloadInfo.getAppName());
            appInfo.setMasterName(downloadInfo.getMasterName());
            appInfo.setNameSuffix(downloadInfo.getNameSuffix());
            appInfo.setApksavedpath(DownloadManager.buildSavePath(downloadInfo.getAppName(), downloadInfo.getListInfo().getAppId(), downloadInfo.getListInfo().getDownloadUrl()));
            appInfo.setIcon(downloadInfo.getIcon());
            appInfo.setGameCornerMarkers(downloadInfo.getGameCornerMarkers());
            appInfo.setAppid(downloadInfo.getListInfo().getAppId());
            appInfo.setApppackagename(downloadInfo.getListInfo().getPackageName());
            appInfo.setFileMd5(downloadInfo.getListInfo().getDownloadUrlMd5());
            // The record's own sign is ignored here: second-play records get "4" and all others
            // get "0".
            if (downloadInfo.getSecondPlay() == 1) {
                appInfo.setSign("4");
            } else {
                appInfo.setSign("0");
            }
            appInfo.setVersioncode(versionCode);
            // The app MD5 comes from the list info's signature, while the file MD5 above comes
            // from its download URL MD5.
            appInfo.setAppMd5(downloadInfo.getListInfo().getSignature());
            appInfo.setVersion(downloadInfo.getListInfo().getVersion());
            appInfo.setGameSize(downloadInfo.getListInfo().getSize());
            // Start mode 1 marks the entry with the mod name "mod", which is what
            // installDownloadedApk and the anti-addiction gate test for.
            appInfo.setModName(downloadInfo.getStartMode() == 1 ? "mod" : "");
            appInfo.setIdentification(downloadInfo.getIdentification());
            appInfo.setCategoryId(downloadInfo.getCategoryId());
            appInfo.setAntiAddictionGameFlag(downloadInfo.getAntiAddictionGameFlag());
            appInfo.setSecondPlay(downloadInfo.getSecondPlay());
            appInfo.setOverseasGame(downloadInfo.getOverseasGame());
            appInfo.setNeedNetwork(downloadInfo.getNeedNetwork());
            appInfo.setFrameworkSign(downloadInfo.getFrameworkSign());
            appInfo.setGameAgeAppropriate(downloadInfo.getGameAgeAppropriate());
        }
        return appInfo;
    }

    /**
     * 构建带历史 id 的 AppInfo
     */
    public static AppInfo buildAppInfoForHistory(DownloadInfo downloadInfo) {
        // The list info is read before the cache lookup, so it must be non-null even when the
        // cache holds the entry.
        int versionCode = 0;
        if (downloadInfo.getListInfo().getVersionCode() != null) {
            versionCode = TextFormatter.parseIntOrDefault(downloadInfo.getListInfo().getVersionCode(), 0);
        }
        AppInfo appInfo;
        // Unlike the list builder, the cache key and app id come from the DownloadInfo. The list
        // info's app id is kept separately as the history id, which openDetailsAndStart and
        // onStartDownloadClicked prefer when it is above 0.
        if (AppInfoCache.contains(downloadInfo.getAppId())) {
            appInfo = AppInfoCache.get(downloadInfo.getAppId());
        } else {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(downloadInfo.getListInfo().getDownloadUrl());
            appInfo.setAppname(downloadInfo.getAppName());
            // The save path is built from the DownloadInfo's own name, id and URL, while the
            // download URL set above comes from the list info.
            appInfo.setApksavedpath(DownloadManager.buildSavePath(downloadInfo.getAppName(), downloadInfo.getAppId(), downloadInfo.getDownloadUrl()));
            appInfo.setIcon(downloadInfo.getIcon());
            appInfo.setGameCornerMarkers(downloadInfo.getGameCornerMarkers());
            appInfo.setAppid(downloadInfo.getAppId());
            appInfo.setHistoryId(downloadInfo.getListInfo().getAppId());
            appInfo.setApppackagename(downloadInfo.getListInfo().getPackageName());
            appInfo.setFileMd5(downloadInfo.getListInfo().getDownloadUrlMd5());
            // The sign is "0" for every entry this builder creates; there is no second-play
            // override, and no category, anti-addiction or network field is set.
            appInfo.setSign("0");
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(downloadInfo.getListInfo().getSignature());
            appInfo.setVersion(downloadInfo.getListInfo().getVersion());
            appInfo.setGameSize(downloadInfo.getListInfo().getSize());
            appInfo.setModName(downloadInfo.getStartMode() == 1 ? "mod" : "");
        }
        return appInfo;
    }

    /**
     * 按 sign 替换下载地址等信息
     */
    public static AppInfo buildAppInfoForSign(DownloadInfo downloadInfo) {
        // Starts from the list-info builder, including its cache lookup, then swaps fields
        // according to the DownloadInfo's sign; signs other than "1", "2" and "3" leave the result
        // as built.
        AppInfo appInfo = buildAppInfoWithSpeed(downloadInfo);
        // Example: sign "1" with second-play 1 first gets sign "4" from the builder, then this
        // branch replaces it with "1" and points the download URL and file MD5 at the speed
        // edition.
        if ("1".equals(downloadInfo.getSign())) {
            appInfo.setDownloadUrl(downloadInfo.getListInfo().getSpeedUrl());
            appInfo.setFileMd5(downloadInfo.getListInfo().getSpeedUrlMd5());
            appInfo.setSign("1");
        } else if ("3".equals(downloadInfo.getSign())) {
            // Sign "3" switches both the URL and the package name to the script variant and keeps
            // the list file MD5; dispatchByState later posts such entries as a sticky
            // AppInfoHolder instead of installing them.
            appInfo.setDownloadUrl(downloadInfo.getScriptUrl());
            appInfo.setApppackagename(downloadInfo.getPackageNameScript());
            appInfo.setSign("3");
        } else if ("2".equals(downloadInfo.getSign())) {
            appInfo.setSign("2");
        }
        return appInfo;
    }

    /**
     * 由列表信息构建 AppInfo，并记录是否有加速版
     */
    public static AppInfo buildAppInfoWithSpeed(DownloadInfo downloadInfo) {
        // Without list info the caller gets an empty AppInfo with no id, URL or save path, and the
        // cache is not consulted.
        AppInfo appInfo = null;
        if (downloadInfo.getListInfo() == null) {
            return new AppInfo();
        }
        int versionCode = 0;
        if (downloadInfo.getListInfo().getVersionCode() != null) {
            versionCode = TextFormatter.parseIntOrDefault(downloadInfo.getListInfo().getVersionCode(), 0);
        }
        // A cached entry still has its speed-edition flag refreshed from the current list info, so
        // the flag follows the latest speed URL; a null result from the cache is returned as null.
        if (AppInfoCache.contains(downloadInfo.getListInfo().getAppId())) {
            appInfo = AppInfoCache.get(downloadInfo.getListInfo().getAppId());
            if (appInfo != null) {
                appInfo.setHasSpeedEdition(!TextUtils.isEmpty(downloadInfo.getListInfo().getSpeedUrl()));
            }
        } else {
            appInfo = new AppInfo();
            appInfo.setHasSpeedEdition(!TextUtils.isEmpty(downloadInfo.getListInfo().getSpeedUrl()));
            appInfo.setDownloadUrl(downloadInfo.getListInfo().getDownloadUrl());
            appInfo.setAppname(downloadInfo.getAppName());
            appInfo.setMasterName(downloadInfo.getMasterName());
            appInfo.setNameSuffix(downloadInfo.getNameSuffix());
            appInfo.setApksavedpath(DownloadManager.buildSavePath(downloadInfo.getAppName(), downloadInfo.getListInfo().getAppId(), downloadInfo.getListInfo().getDownloadUrl()));
            appInfo.setIcon(downloadInfo.getIcon());
            appInfo.setGameCornerMarkers(downloadInfo.getGameCornerMarkers());
            appInfo.setAppid(downloadInfo.getListInfo().getAppId());
            appInfo.setApppackagename(downloadInfo.getListInfo().getPackageName());
            appInfo.setFileMd5(downloadInfo.getListInfo().getDownloadUrlMd5());
            // Sign rule: second-play 1 gives "4"; otherwise an empty sign becomes "0" and a
            // non-empty one is kept, so sign "1" with second-play 0 stays "1".
            if (TextUtils.isEmpty(downloadInfo.getSign())) {
                appInfo.setSign(downloadInfo.getSecondPlay() == 1 ? "4" : "0");
            } else {
                appInfo.setSign(downloadInfo.getSecondPlay() == 1 ? "4" : downloadInfo.getSign());
            }
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(downloadInfo.getListInfo().getSignature());
            appInfo.setVersion(downloadInfo.getListInfo().getVersion());
            appInfo.setGameSize(downloadInfo.getListInfo().getSize());
            appInfo.setModName(downloadInfo.getStartMode() == 1 ? "mod" : "");
            appInfo.setIdentification(downloadInfo.getIdentification());
            appInfo.setCategoryId(downloadInfo.getCategoryId());
            appInfo.setAntiAddictionGameFlag(downloadInfo.getAntiAddictionGameFlag());
            appInfo.setSecondPlay(downloadInfo.getSecondPlay());
            appInfo.setOverseasGame(downloadInfo.getOverseasGame());
            appInfo.setNeedNetwork(downloadInfo.getNeedNetwork());
            appInfo.setFrameworkSign(downloadInfo.getFrameworkSign());
            appInfo.setGameAgeAppropriate(downloadInfo.getGameAgeAppropriate());
            appInfo.setFileLength(downloadInfo.getFileLength());
        }

        return appInfo;
    }

    /**
     * 根据状态决定是安装还是下载
     */
    public static void dispatchByState(int status, int appStatus, Context context, AppInfo appInfo, AppInfo currentAppInfo, boolean isStartDownload) {

        // Branch order matters: the second-play case is tested first, so a second-play entry at
        // status 5 with appstatus other than 2 never reaches the sign "3" or install branches. It
        // is launched in the sandbox when its saved file exists; a missing path or file ends the
        // call with nothing done.
        if (appInfo.getSecondPlay() == 1 && status == 5 && appStatus != 2) {
            if (TextUtils.isEmpty(appInfo.getApksavedpath())) {
                return;
            }
            File file = new File(appInfo.getApksavedpath());
            if (file.exists()) {
                SandboxManager.INSTANCE.downloadInstallStartSandbox(context, appInfo, false);
                return;
            }
            return;
        }
        // Sign "3" at status 5 with appstatus 0 is handed to subscribers as a sticky
        // AppInfoHolder, so a subscriber that registers later still receives it; nothing is
        // downloaded or installed here.
        if (TextUtils.equals("3", appInfo.getSign()) && appStatus == 0 && status == 5) {
            EventBus.getDefault().postSticky(new AppInfoHolder(appInfo));
        } else if (DownloadStateHelper.isDownloadComplete(status, appStatus)
                || DownloadStateHelper.isPaused(status, appStatus)) {
            // The tip dialog appears only while the stored flag is false and the user's task count
            // is below its upper limit; otherwise the install goes ahead at once.
            boolean isGainCoin = SharedPrefsHelper.getBooleanFromFile(context, "alert_bamencoins", "gain_coins_tips");
            SystemUserCache obj = SystemUserCache.getInstance();
            if (!isGainCoin && obj.userTaskTimes < obj.upLimit) {
                final InstallTipsDialog dialog = new InstallTipsDialog(context);
                // Each toggle writes the flag at once, so ticking the box suppresses the dialog on
                // later calls even if the right button is never pressed in this one.
                dialog.getNoMoreCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        SharedPrefsHelper.saveBoolean(context, "alert_bamencoins", "gain_coins_tips", true);
                        EventTracker.onEventWithValue(context, "全部应用_下载完成点击提示不再提醒进行安装", appInfo.getAppname());
                    } else {
                        SharedPrefsHelper.saveBoolean(context, "alert_bamencoins", "gain_coins_tips", false);
                        EventTracker.onEventWithValue(context, "全部应用_下载完成点击提示知道了进行安装", appInfo.getAppname());
                    }
                });
                // Only the right button is wired here to continue; it dismisses the dialog and
                // then runs installIfFileExists with both AppInfo objects.
                dialog.getRightButton().setOnClickListener(view -> {
                    dialog.dismiss();
                    installIfFileExists(appInfo, context, currentAppInfo);
                });
                dialog.show();
            } else {
                installIfFileExists(appInfo, context, currentAppInfo);
            }
        } else {
            // Every other combination of status and appstatus falls through to a download of
            // currentAppInfo, with isStartDownload passed on unchanged.
            DownloadStarter.getInstance().startDownload(context, currentAppInfo, isStartDownload);
        }
    }

    /**
     * 检查包替换、保存路径和防沉迷后开始下载
     */
    public static void checkAndStartDownload(Context context, AppInfo appInfo, AppButton appButton) {
        // Both checks return true once they have taken over, either by showing a dialog or by
        // queuing a restarted download, and the flow must stop then so the entry is not started
        // twice.
        if (checkReplacedGamePackage(context, appInfo)) return;
        if (refreshStaleSavedPath(context, appInfo)) return;
        // The gate applies only to entries with appstatus 0, state 5, an anti-addiction flag equal
        // to AppConstants.pendingIndex, no mod name and category 2 or 8; anything else downloads
        // directly.
        if (appInfo.getAppstatus() == 0 && appInfo.getState() == 5 &&
                appInfo.getAntiAddictionGameFlag() == AppConstants.pendingIndex &&
                !"mod".equals(appInfo.getModName()) &&
                (appInfo.getCategoryId() == 2 || appInfo
                        .getCategoryId() == 8)) {
            // When isVerified() is false and the adult status is not 1, the user only sees the
            // real-name prompt, and this call starts no download.
            if (!NetworkUtils.isVerified() && SystemUserCache.readCommonAdultStatus() != 1) {
                showRealNameDialogPrompt(context);
            } else {
                // The age check answers through a callback: true shows the age tip with
                // InstallCallbackC as the continuation, and false starts the download at once. The
                // lambda returns Unit because the callback is a Kotlin function type.
                AgeGateHelper.INSTANCE.checkAgeTip(context, ageAppropriate -> {
                    if (ageAppropriate) {
                        AgeGateHelper.INSTANCE.showAgeTip(context, appInfo.getGameAgeAppropriate(), appInfo.getAppid(), 1, new InstallCallbackC(context, appInfo, appButton));
                    } else {
                        startDownloadNow(context, appInfo, appButton);
                    }
                    return Unit.INSTANCE;
                });
            }
        } else {
            startDownloadNow(context, appInfo, appButton);
        }
    }

    /**
     * 检测游戏包是否被替换，是则弹窗提示重新下载
     */
    public static boolean checkReplacedGamePackage(Context context, AppInfo appInfo) {
        // A null AppInfo counts as not replaced, so the caller carries on.
        if (appInfo == null) {
            return false;
        }
        ReplacedPackageCache gameCache = ReplacedPackageCache.getInstance();
        // The prompt appears only for a replaced package whose state is neither 7 nor 2 and whose
        // appstatus is not 3.
        if (gameCache.isReplaced(appInfo) && appInfo.getState() != 7 && appInfo.getAppstatus() != 3 && appInfo.getState() != 2) {
            // Button 3 drops the cache entry, flags the URL for reset and deletes the app. Any
            // other button resumes a download only at state 5 with appstatus 2, and passes no
            // AppButton to rebind.
            MessageDialog dialog = DialogFactory.createTipDialog(context, "提示", "检测到游戏包有替换，建议重新下载", (dialog1, whichButton) -> {
                if (whichButton == 3) {
                    BmLog.infoWithTag("ljx", "游戏包有替换,重新下载");
                    gameCache.remove(appInfo);
                    appInfo.setResetUrl(true);
                    GameDeleter.INSTANCE.deleteApp(context, appInfo);
                } else if (appInfo.getState() == 5 && appInfo.getAppstatus() == 2) {
                    startDownloadNow(context, appInfo, null);
                }
            });
            dialog.show();
            // True is returned as soon as the dialog is shown, before the user chooses, so the
            // caller's flow stops and only the dialog's handler continues.
            return true;
        }
        return false;
    }

    /**
     * 检测游戏包是否被替换，用户的选择通过回调返回
     */
    public static boolean checkReplacedGamePackageWithCallback(Context context, AppInfo appInfo,
                                                                ResultCallback<Boolean> callback) {
        // A null AppInfo returns false and never calls the callback.
        if (appInfo == null) {
            return false;
        }
        ReplacedPackageCache gameCache = ReplacedPackageCache.getInstance();
        if (gameCache.isReplaced(appInfo) && appInfo.getState() != 7 && appInfo.getAppstatus() != 3 && appInfo.getState() != 2) {
            // The choice is reported rather than acted on: false after the delete for button 3,
            // true for any other button, and a null callback is skipped.
            MessageDialog dialog = DialogFactory.createTipDialog(context, "提示", "检测到游戏包有替换，建议重新下载", (dialog1, whichButton) -> {
                if (whichButton == 3) {
                    BmLog.infoWithTag("ljx", "游戏包有替换,重新下载");
                    gameCache.remove(appInfo);
                    appInfo.setResetUrl(true);
                    GameDeleter.INSTANCE.deleteApp(context, appInfo);
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else if (callback != null) {
                    callback.onResult(true);
                }
            });
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * 保存路径与当前计算的路径不一致时，更新路径并重新下载
     */
    public static boolean refreshStaleSavedPath(Context context, AppInfo appInfo) {
        // The path is recomputed from name, id and download URL and compared with the stored one.
        // TextUtils.equals counts a null stored path as different from any non-null result, so an
        // entry with no path also restarts.
        if (appInfo != null && !TextUtils.equals(DownloadManager.buildSavePath(appInfo.getAppname(),
                appInfo.getAppid(), appInfo.getDownloadUrl()), appInfo.getApksavedpath())) {
            AppInfoCache.remove(appInfo);
            appInfo.setApksavedpath(DownloadManager.buildSavePath(appInfo.getAppname(),
                    appInfo.getAppid(), appInfo.getDownloadUrl()));
            // The download starts on the cache's latest copy with appstatus reset to 0, not on the
            // passed object, with isStartDownload true; a RestartEvent is then posted.
            AppInfo newAppInfo = AppInfoCache.getLatest(appInfo);
            newAppInfo.setAppstatus(0);
            DownloadStarter.getInstance().startDownload(context, newAppInfo, true);
            EventBus.getDefault().post(new RestartEvent());
            // True tells the caller that the restart already happened and the normal start must be
            // skipped.
            return true;
        }
        return false;
    }

    /**
     * Shows the anti-addiction dialog in mode 1, whose real-name button opens the real-name
     * activity; nothing in this method resumes the download afterwards.
     */
    public static void showRealNameDialogPrompt(Context context) {
        AntiAddictionDialog intentDialog = AntiAddictionDialog.create(context, 1)
                .setTitleText(context.getString(R.string.apk_real_name_prompt))
                .setContentText(context.getString(R.string.apk_small_purchase_real_content))
                .setTimeText(SharedPrefsHelper.getStringOrEmpty("anti_addiction_copywriting"))
                .setRealNameText(context.getString(R.string.apk_go_real_name_authentication));
        intentDialog.setRealNameCallback((v) -> {
            // The bundle carries the module code, the stored real-name type and a stand-alone-game
            // flag, and ActivityLauncher starts the activity from a class name string;
            // onRealNameDialogConfirm builds the same bundle.
            Bundle realNameBundle = BundleUtils.ofString("moduleCode", "common_real_name_type");
            realNameBundle.putInt("authentication_type", SystemUserCache.readCommonRealNameType());
            realNameBundle.putBoolean("stand_alone_game_real_name", true);
            ActivityLauncher.startActivityWithBundle(realNameBundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context);
            return Unit.INSTANCE;
        });
        intentDialog.show();
    }

    /**
     * 开始下载
     */
    public static void startDownloadNow(Context context, AppInfo appInfo, AppButton appButton) {
        // The event is tracked before any state check, so it is counted even when the call ends in
        // an install rather than a download.
        EventTracker.onEventWithValue(context, "全部应用_开始下载", appInfo.getAppname());
        // State and appstatus are read from the cache's latest copy, not the passed object, so a
        // stale AppInfo from a list still dispatches on the current progress.
        AppInfo currentAppInfo = AppInfoCache.getLatest(appInfo);
        int appStatus = currentAppInfo.getAppstatus();
        int state = currentAppInfo.getState();
        // The button is rebound only when the network is available and a button was given; the
        // startDownload alias passes null and so skips binding.
        if (NetworkUtils.isAvailable() && appButton != null) {
            appButton.bindAppInfo(currentAppInfo);
            if (DownloadStateHelper.isDownloadingActive(state, appStatus)) {
                appButton.bindAppInfo(currentAppInfo);
            }
        }
        // The original appInfo goes along for its sign, second-play flag and save path, and
        // isStartDownload is true on every call from here.
        dispatchByState(state, appStatus, context, appInfo, currentAppInfo, true);
    }

    /**
     * 文件存在则安装，否则重置状态并提示重新下载
     */
    public static void installIfFileExists(AppInfo appInfo, Context context, AppInfo currentAppInfo) {
        // An empty save path ends the call silently, with no install, no state change and no
        // toast.
        if (TextUtils.isEmpty(appInfo.getApksavedpath())) {
            return;
        } else {
            File apk = new File(appInfo.getApksavedpath());
            // Existence is checked on the path from appInfo, while the reset below is applied to
            // currentAppInfo.
            if (apk.exists()) {
                installDownloadedApk(context, appInfo, currentAppInfo);
            } else {
                // A missing file resets currentAppInfo to appstatus 0 and state 8, stores it in
                // AppInfoCache and reports it through DownloadMessenger. setContext comes before
                // sendMessage2 so the messenger holds the caller's context when the message goes
                // out.
                currentAppInfo.setAppstatus(0);
                currentAppInfo.setState(8);
                AppInfoCache.update(currentAppInfo);
                DownloadMessenger.getInstance().setContext(context);
                DownloadMessenger.getInstance().sendMessage2(0, currentAppInfo);
                ToastUtils.show(context, "文件不存在，请重新下载");
            }
        }
    }

    /**
     * 安装下载完成的APK
     */
    public static void installDownloadedApk(Context context, AppInfo appInfo, AppInfo currentAppInfo) {
        // Tracking comes first. Sign "1" logs a speed-pack event; other non-mod entries log an
        // event and post a sticky InstallClickEvent; mod entries post nothing.
        if (TextUtils.equals("1", appInfo.getSign())) {
            EventTracker.onEventWithValue(context, "游戏加速包点击安装", appInfo.getAppname());
        } else if (!"mod".equals(currentAppInfo.getModName())) {
            EventTracker.onEventWithValue(context, "全部应用_下载完成直接点击了安装按钮", appInfo.getAppname());
            EventBus.getDefault().postSticky(new InstallClickEvent(appInfo));
        }
        // A mod entry with mod list id 1, 2 or 3 at state 5 resumes through sendResumeMessage when
        // appInfo allows auto-resume, and otherwise opens the install mode dialog; any other mod
        // entry is installed into the sandbox.
        if ("mod".equals(currentAppInfo.getModName())) {
            if ((currentAppInfo.getModListId() == 1 ||
                    currentAppInfo.getModListId() == 2 ||
                    currentAppInfo.getModListId() == 3)
                    && currentAppInfo.getState() == 5) {
                if ("mod".equals(currentAppInfo.getModName()) && appInfo.isAutoResume()) {
                    sendResumeMessage(currentAppInfo, context);
                } else {
                    Log.w("lxy", "本地安装44444");
                    AppInstaller.getInstance()
                            .showInstallModeDialog(context, appInfo.getApksavedpath(), appInfo.getApppackagename(),
                                    appInfo.getGameSize(), appInfo.getAppid());
                }
            } else {
                SandboxManager.INSTANCE.installToSandbox(context, appInfo);
            }
        } else if (!"6".equals(appInfo.getSign())) {
            // Non-mod entries open the install mode dialog unless their sign is "6"; for sign "6"
            // only the tracking above happens.
            AppInstaller.getInstance()
                    .showInstallModeDialog(context, appInfo.getApksavedpath(), appInfo.getApppackagename(),
                            appInfo.getGameSize(), appInfo.getAppid());
        }
    }

    public static void sendResumeMessage(AppInfo currentAppInfo, Context context) {
        // Posts an android.os.Message with what -1003 and the AppInfo as obj on the default
        // EventBus; the post is not sticky, so only subscribers registered at that moment receive
        // it.
        Message downloadMessage = new Message();
        downloadMessage.what = -1003;
        downloadMessage.obj = currentAppInfo;
        EventBus.getDefault().post(downloadMessage);
    }
    /**
     * Runs the same anti-addiction gate as checkAndStartDownload, with InstallCallbackA as the
     * continuation. Entries that DownloadStateHelper reports as failed open ModUpdateChecker's
     * update prompt instead of downloading. This method runs no replaced-package or save-path
     * check itself; openDetailsAndStart runs both before calling it.
     */
    public static void handleAntiAddictionStart(
            Context context,
            AppInfo appInfo,
            AppButton appButton) {
        if (appInfo.getAppstatus() == 0 && appInfo.getState() == 5 &&
                appInfo.getAntiAddictionGameFlag() == AppConstants.pendingIndex &&
                !"mod".equals(appInfo.getModName()) &&
                (appInfo.getCategoryId() == 2 || appInfo.getCategoryId() == 8)) {
            // A verified user or adult status 1 goes on to the age check; anyone else only gets
            // the real-name prompt.
            if (NetworkUtils.isVerified() || SystemUserCache.readCommonAdultStatus() == 1) {
                AgeGateHelper.INSTANCE.checkAgeTip(context, i -> {
                    if (i) {
                        AgeGateHelper.INSTANCE.showAgeTip(context, appInfo.getGameAgeAppropriate(), appInfo.getAppid(), 1, new InstallCallbackA(context, appInfo, appButton));
                    } else {
                        DownloadFlowHelper.startDownloadNow(context, appInfo, appButton);
                    }
                    return Unit.INSTANCE;
                });
            } else {
                DownloadFlowHelper.showRealNameDialogPrompt(context);
            }
        } else if (DownloadStateHelper.INSTANCE.isFailedState(appInfo.getState(), appInfo.getAppstatus())) {
            ModUpdateChecker.INSTANCE.showUpdatePrompt(context, appInfo.getApppackagename(), appInfo);
        } else {
            startDownloadNow(context, appInfo, appButton);
        }
    }

    /**
     * 需要防沉迷时先检查实名和年龄提示，否则直接开始下载
     */
    public static void checkAntiAddictionAndStart(Context context, AppInfo appInfo, AppButton appButton) {
        // Same gate as handleAntiAddictionStart but without the failed-state branch; the age check
        // result goes to onRealNameCheckResult, which continues with InstallCallbackB.
        if (appInfo.getAppstatus() == 0 && appInfo.getState() == 5 &&
                appInfo.getAntiAddictionGameFlag() == AppConstants.pendingIndex &&
                !"mod".equals(appInfo.getModName()) &&
                (appInfo.getCategoryId() == 2 || appInfo.getCategoryId() == 8)) {
            if (!NetworkUtils.isVerified() && SystemUserCache.readCommonAdultStatus() != 1) {
                showRealNameDialogPrompt(context);
            } else {
                AgeGateHelper.INSTANCE.checkAgeTip(context, ageAppropriate -> onRealNameCheckResult(context, appInfo, appButton, ageAppropriate));
            }
        } else {
            startDownloadNow(context, appInfo, appButton);
        }
    }
    /**
     * Stores a link for the package, then runs the replaced-package check, the save-path check and
     * handleAntiAddictionStart in that order, and stops when either check returns true. An empty
     * package name returns before anything is stored or started. A non-empty moreLink is stored as
     * given; otherwise the link targets the history id when it is above 0, else the app id, so
     * history id 0 and app id 42 give a link ending in appId=42.
     */
    public static void openDetailsAndStart(
            Context context,
            AppInfo appInfo,
            AppButton appButton,
            String moreLink) {
        if (TextUtils.isEmpty(appInfo.getApppackagename())) return;
        if (!TextUtils.isEmpty(moreLink)) {
            PrefsUtils.putPackUrl(appInfo.getApppackagename(), moreLink);
        } else {
            PrefsUtils.putPackUrl(appInfo.getApppackagename(), "bm://app.details?pageCode=details&appId=" + (appInfo.getHistoryId() > 0L ? appInfo.getHistoryId() : appInfo.getAppid()));
        }
        if (checkReplacedGamePackage(context, appInfo)) return;
        if (refreshStaleSavedPath(context, appInfo)) return;
        handleAntiAddictionStart(context, appInfo, appButton);
    }
    /**
     * Tracks the click together with the version name, stores the details link the way
     * openDetailsAndStart does but with no empty-package guard, runs the two checks, then gates
     * and dispatches. State and appstatus are captured after the checks but before any dialog,
     * while the cached copy is fetched only when dispatch runs. A callback arriving later
     * therefore pairs the earlier status with the newer cached entry. firstClickTime is passed on
     * as isStartDownload.
     */
    public static void onStartDownloadClicked(Context context, AppInfo detailsInfo, boolean firstClickTime) {
        EventTracker.onEventWithValue(context, ChannelUtils.getVersionName(context) + " 所有开始下载的应用", detailsInfo.getAppname() + "开始下载了");
        PrefsUtils.putPackUrl(detailsInfo.getApppackagename(), "bm://app.details?pageCode=details&appId=" + (detailsInfo.getHistoryId() > 0L ? detailsInfo.getHistoryId() : detailsInfo.getAppid()));
        if (checkReplacedGamePackage(context, detailsInfo)) return;
        if (refreshStaleSavedPath(context, detailsInfo)) return;
        int detailAppStatus = detailsInfo.getAppstatus();
        int detailStatus = detailsInfo.getState();
        if (detailsInfo.getAppstatus() == 0 && detailsInfo.getState() == 5 &&
                detailsInfo.getAntiAddictionGameFlag() == AppConstants.pendingIndex &&
                !"mod".equals(detailsInfo.getModName()) &&
                (detailsInfo.getCategoryId() == 2 || detailsInfo.getCategoryId() == 8)) {
            if (NetworkUtils.isVerified() || SystemUserCache.readCommonAdultStatus() == 1) {
                AgeGateHelper.INSTANCE.checkAgeTip(context, ageAppropriate -> {
                    if (ageAppropriate) {
                        AgeGateHelper.INSTANCE.showAgeTip(context, detailsInfo.getGameAgeAppropriate(), detailsInfo.getAppid(), 1, () -> {
                            dispatchByState(detailStatus, detailAppStatus, context, detailsInfo, AppInfoCache.getLatest(detailsInfo), firstClickTime);
                            return Unit.INSTANCE;
                        });
                    } else {
                        dispatchByState(detailStatus, detailAppStatus, context, detailsInfo, AppInfoCache.getLatest(detailsInfo), firstClickTime);
                    }
                    return Unit.INSTANCE;
                });
            } else {
                showRealNameDialogPrompt(context);
            }
        } else {
            dispatchByState(detailStatus, detailAppStatus, context, detailsInfo, AppInfoCache.getLatest(detailsInfo), firstClickTime);
        }
    }
    /**
     * Sets the mod name to "mod" when any tag's start way is "mod", stopping at the first match. A
     * null AppListInfo, a null or empty tag list, or no match leaves appInfo as it was, and an
     * existing mod name is never cleared.
     */
    public static void markModFromTags(AppListInfo rankAppInfo, AppInfo appInfo) {
        if (rankAppInfo != null && rankAppInfo.getTagList() != null && rankAppInfo.getTagList().size() != 0) {
            int size = rankAppInfo.getTagList().size();
            for (int i = 0; i < size; i++) {
                if ("mod".equals(rankAppInfo.getTagList().get(i).getStartWay())) {
                    appInfo.setModName("mod");
                    break;
                }
            }
        }
    }
    /**
     * Named form of the button handler in checkReplacedGamePackage: button 3 drops the cache
     * entry, flags the URL for reset and deletes the app; any other button resumes a download only
     * at state 5 with appstatus 2.
     */
    public static void onReplacedPackageDialog(ReplacedPackageCache gameCache, AppInfo appInfo, Context context, MessageDialog dialog, int whichButton) {
        if (whichButton == 3) {
            BmLog.infoWithTag("ljx", "游戏包有替换,重新下载");
            gameCache.remove(appInfo);
            appInfo.setResetUrl(true);
            GameDeleter.INSTANCE.deleteApp(context, appInfo);
        } else if (appInfo.getState() == 5 && appInfo.getAppstatus() == 2) {
            startDownloadNow(context, appInfo, null);
        }
    }
    /**
     * Named form of the handler in checkReplacedGamePackageWithCallback: false is reported after
     * the delete for button 3 and true for any other button, and a null callback is skipped.
     */
    public static void onReplacedPackageDialogWithCallback(ReplacedPackageCache gameCache, AppInfo appInfo, Context context, ResultCallback<Boolean> callback, MessageDialog dialog, int whichButton) {
        if (whichButton == 3) {
            BmLog.infoWithTag("ljx", "游戏包有替换,重新下载");
            gameCache.remove(appInfo);
            appInfo.setResetUrl(true);
            GameDeleter.INSTANCE.deleteApp(context, appInfo);
            if (callback != null) callback.onResult(false);
        } else {
            if (callback != null) callback.onResult(true);
        }
    }
    /**
     * Named form of the check-box listener in dispatchByState: each change stores the new checked
     * value as the tip flag and logs the matching event.
     */
    public static void onCoinTipToggled(Context context, AppInfo appInfo, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SharedPrefsHelper.saveBoolean(context, "alert_bamencoins", "gain_coins_tips", true);
            EventTracker.onEventWithValue(context, "全部应用_下载完成点击提示不再提醒进行安装", appInfo.getAppname());
        } else {
            SharedPrefsHelper.saveBoolean(context, "alert_bamencoins", "gain_coins_tips", false);
            EventTracker.onEventWithValue(context, "全部应用_下载完成点击提示知道了进行安装", appInfo.getAppname());
        }
    }
    /**
     * Named form of the tip dialog's confirm action; the dismissal comes before the file check and
     * install.
     */
    public static void onCoinDialogConfirm(InstallTipsDialog dialog, AppInfo appInfo, Context context, AppInfo currentAppInfo, View v) {
        dialog.dismiss();
        installIfFileExists(appInfo, context, currentAppInfo);
    }
    /**
     * Named form of the real-name button action; it builds the same bundle as
     * showRealNameDialogPrompt and returns Unit to fit a Kotlin function type.
     */
    public static Unit onRealNameDialogConfirm(Context context, AntiAddictionDialog v) {
        Bundle bundle = BundleUtils.ofString("moduleCode", "common_real_name_type");
        bundle.putInt("authentication_type", SystemUserCache.readCommonRealNameType());
        bundle.putBoolean("stand_alone_game_real_name", true);
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context);
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit so it can stand as a Kotlin callback; startDownloadOnRealName,
     * startDownloadOnPermission, startDownloadOnDismiss, startDownloadOnCancel and
     * startDownloadOnConfirm have the same body.
     */
    public static Unit startDownloadOnAgeCheck(Context context, AppInfo appInfo, AppButton appButton) {
        startDownloadNow(context, appInfo, appButton);
        return Unit.INSTANCE;
    }

    /**
     * 需要年龄提示时先弹提示，否则直接开始下载
     */
    public static Unit onAgeAppropriateResult(Context context, AppInfo appInfo, AppButton appButton, Boolean ageAppropriate) {
        // ageAppropriate must be non-null because it is unboxed here; true shows the age tip with
        // InstallCallbackA, and false starts the download at once.
        if (ageAppropriate) {
            AgeGateHelper.INSTANCE.showAgeTip(context, appInfo.getGameAgeAppropriate(), appInfo.getAppid(), 1, new InstallCallbackA(context, appInfo, appButton));
        } else {
            startDownloadNow(context, appInfo, appButton);
        }
        return Unit.INSTANCE;
    }

    public static Unit continueInstallAfterCheck(AppInfo appInfo, int status, int appStatus, Context context, boolean isStartDownload) {
        // Dispatches on the status values the caller captured, paired with the current cached copy
        // of appInfo.
        dispatchByState(status, appStatus, context, appInfo, AppInfoCache.getLatest(appInfo), isStartDownload);
        return Unit.INSTANCE;
    }

    /**
     * 需要年龄提示时先弹提示，之后按状态继续
     */
    public static Unit onSecondaryCheckResult(Context context, AppInfo appInfo, int status, int appStatus, boolean firstClickTime, Boolean ageAppropriate) {
        // Same split as onAgeAppropriateResult, but both paths end in dispatchByState with the
        // captured status, and the continuation is an inline lambda rather than an InstallCallback
        // class.
        if (ageAppropriate) {
            AgeGateHelper.INSTANCE.showAgeTip(context, appInfo.getGameAgeAppropriate(), appInfo.getAppid(), 1, () -> {
                dispatchByState(status, appStatus, context, appInfo, AppInfoCache.getLatest(appInfo), firstClickTime);
                return Unit.INSTANCE;
            });
        } else {
            dispatchByState(status, appStatus, context, appInfo, AppInfoCache.getLatest(appInfo), firstClickTime);
        }
        return Unit.INSTANCE;
    }

    public static Unit startDownloadOnRealName(Context context, AppInfo appInfo, AppButton appButton) {
        startDownloadNow(context, appInfo, appButton);
        return Unit.INSTANCE;
    }

    /**
     * 需要年龄提示时先弹提示，否则直接开始下载
     */
    public static Unit onRealNameCheckResult(Context context, AppInfo appInfo, AppButton appButton, Boolean ageAppropriate) {
        // Differs from onAgeAppropriateResult and onStartDownloadResult only in the continuation
        // class, which here is InstallCallbackB.
        if (ageAppropriate) {
            AgeGateHelper.INSTANCE.showAgeTip(context, appInfo.getGameAgeAppropriate(), appInfo.getAppid(), 1, new InstallCallbackB(context, appInfo, appButton));
        } else {
            startDownloadNow(context, appInfo, appButton);
        }
        return Unit.INSTANCE;
    }

    public static Unit startDownloadOnPermission(Context context, AppInfo appInfo, AppButton appButton) {
        startDownloadNow(context, appInfo, appButton);
        return Unit.INSTANCE;
    }

    /**
     * 需要年龄提示时先弹提示，否则直接开始下载
     */
    public static Unit onStartDownloadResult(Context context, AppInfo appInfo, AppButton appButton, Boolean ageAppropriate) {
        // Uses InstallCallbackC, the same continuation that checkAndStartDownload passes.
        if (ageAppropriate) {
            AgeGateHelper.INSTANCE.showAgeTip(context, appInfo.getGameAgeAppropriate(), appInfo.getAppid(), 1, new InstallCallbackC(context, appInfo, appButton));
        } else {
            startDownloadNow(context, appInfo, appButton);
        }
        return Unit.INSTANCE;
    }

    public static Unit startDownloadOnDismiss(Context context, AppInfo appInfo, AppButton appButton) {
        startDownloadNow(context, appInfo, appButton);
        return Unit.INSTANCE;
    }

    public static Unit startDownloadOnCancel(Context context, AppInfo appInfo, AppButton appButton) {
        startDownloadNow(context, appInfo, appButton);
        return Unit.INSTANCE;
    }

    public static Unit startDownloadOnConfirm(Context context, AppInfo appInfo, AppButton appButton) {
        startDownloadNow(context, appInfo, appButton);
        return Unit.INSTANCE;
    }


    // The callers reach the builders and steps above under these names as well.

    public static AppInfo initAppInfoCommon(DownloadInfo downloadInfo) {
        // Alias of buildAppInfoWithSpeed, so a DownloadInfo without list info yields an empty
        // AppInfo.
        return buildAppInfoWithSpeed(downloadInfo);
    }

    public static AppInfo initAppInfo(DownloadInfo downloadInfo) {
        // Alias of the cached DownloadInfo builder, which also writes the default version back
        // into the argument.
        return buildAppInfoFromDownloadInfo(downloadInfo);
    }

    public static AppInfo buildAppInfo(DownloadInfo downloadInfo) {
        // Same target as initAppInfo.
        return buildAppInfoFromDownloadInfo(downloadInfo);
    }

    public static AppInfo initJBAppInfo(DownloadInfo downloadInfo) {
        // Alias of the uncached builder, so the result never comes from AppInfoCache and keeps the
        // record's own sign.
        return buildAppInfoPlain(downloadInfo);
    }

    /**
     * A DownloadInfo carrying list info is built from it; one filled field by field is built from
     * its own fields.
     */
    public static AppInfo toAppInfo(DownloadInfo downloadInfo) {
        // Example: a record with list info and second-play 1 comes back with sign "4" from
        // buildAppInfoWithSpeed; without list info, the DownloadInfo builder applies the same "4"
        // rule.
        if (downloadInfo.getListInfo() != null) {
            return buildAppInfoWithSpeed(downloadInfo);
        }
        return buildAppInfoFromDownloadInfo(downloadInfo);
    }

    public static void startDownload(Context context, AppInfo appInfo) {
        // Passing null skips the button binding in startDownloadNow but still runs the full
        // dispatch; none of the replaced-package, save-path or anti-addiction checks run on this
        // path.
        startDownloadNow(context, appInfo, null);
    }

    public static void startDownloadWithCheck(Context context, AppInfo appInfo, AppButton appButton) {
        // Alias that runs the fully checked path: replaced package, save path, anti-addiction
        // gate, then download.
        checkAndStartDownload(context, appInfo, appButton);
    }

    public static void showAdultVerify(Context context) {
        // Both this alias and showAdultCertification show the same real-name prompt and start
        // nothing.
        showRealNameDialogPrompt(context);
    }

    public static void showAdultCertification(Context context) {
        showRealNameDialogPrompt(context);
    }
}
