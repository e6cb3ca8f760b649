/*
 * Decides how a downloaded package file gets installed and sends it down that route. Requests can
 * enter through installWithAntiAddictionCheck, which may hold installation behind age and
 * real-name checks. installApkFile or showInstallModeDialog then choose between two routes: a
 * local HTTP server that hands the file to a browser, or a background InstallTask. Before that
 * task starts, checkPureModeAndStart may stop for a warning dialog when a device protection
 * setting is on. Choices persist across calls in SharedPrefsHelper and MmkvStore keys, and results
 * reach the UI through the shared DownloadMessenger, whose context is set before each use.
 */
package app.download2;

import app.util.BundleUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;

import app.common.ActivityLauncher;
import app.common.AgeGateHelper;
import app.common.MmkvStore;
import app.common.SharedPrefsHelper;
import app.common.ToastUtils;

import app.constants.AppConstants;

import app.dialog2.AntiAddictionDialog;
import app.dialog2.MessageDialog;

import app.install.AppPackageManager;

import app.sandbox.SandboxManager;

import app.util3.LocalFileHandler;
import app.util3.NetworkUtils;
import app.util3.SystemUserCache;

import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.cache.AppInfoCache;

import task.InstallTask;

public class AppInstaller {

    /**
     * Single shared instance, created on the first getInstance call, so the proxy server it owns
     * is shared by every caller.
     */
    public static AppInstaller instance;
    public Map<Long, Integer> appStates = new HashMap<>();
    public static final String LOCALHOST = "127.0.0.1";
    public static final int PORT = 52100;

    /**
     * Local file server bound to LOCALHOST:PORT; it is built in the constructor but only started
     * on the first browser install.
     */
    public LocalFileHandler proxyServer;
    public MessageDialog installModeDialog;
    public static final String APP_ID = "com.zhangkongapp.joke.pellanix.id";

    /**
     * Creates the instance lazily on first use; every later call returns the same object together
     * with its server.
     */
    public static AppInstaller getInstance() {
        if (instance == null) {
            instance = new AppInstaller();
        }
        return instance;
    }

    public AppInstaller() {
        proxyServer = new LocalFileHandler(LOCALHOST, PORT);
    }

    // 封装打开设置界面的函数
    public static void openSecureModeSettings(Context context) {
        // Tries an explicit activity in the vendor package installer that opens its secure-mode
        // setting page; any exception, such as that activity being absent, drops to the general
        // settings screen.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("miui_packageinstaller://com.miui.packageinstaller/safe_mode?safe_mode_type=setting");
            intent.setData(uri);
            intent.putExtra("safe_mode_type", "setting");
            intent.setComponent(new ComponentName("com.miui.packageinstaller", "com.miui.packageInstaller.ui.secure.SecureModeActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            // 当特定 Intent 启动失败时，尝试启动系统设置的通用屏幕
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        }
    }

    // 封装读取纯净模式状态的函数
    public static int readSecureState(Context mContext, String state) {
        // A null context reports 1, and callers treat 1 as the mode being on, so a missing context
        // counts as enabled.
        if (mContext == null) {
            return 1;
        }
        int s = -1;
        try {
            // A missing setting yields the default -1, and so does any exception while reading, so
            // only a stored value of exactly 1 makes checkPureModeAndStart warn.
            s = Settings.Secure.getInt(mContext.getContentResolver(), state, -1);
            Log.i("readState", "state >>> " + s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static void showRealNameDialog(Context context) {
        // The time text comes from the stored anti_addiction_copywriting string rather than a
        // resource.
        AntiAddictionDialog dialog = AntiAddictionDialog.create(context, 1)
                .setTitleText(context.getString(R.string.apk_real_name_prompt))
                .setContentText(context.getString(R.string.apk_small_purchase_real_content))
                .setTimeText(SharedPrefsHelper.getStringOrEmpty("anti_addiction_copywriting"))
                .setRealNameText(context.getString(R.string.apk_go_real_name_authentication));
        // The real-name button opens RealNameActivity with the common real-name module code, the
        // cached authentication type and a stand-alone game flag; the install itself is not
        // resumed from here.
        dialog.setRealNameCallback(dialog1 -> {
            Bundle bundle = BundleUtils.create("moduleCode", "common_real_name_type");
            bundle.putInt("authentication_type", SystemUserCache.readCommonRealNameType());
            bundle.putBoolean("stand_alone_game_real_name", true);
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context);
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    public void installApkFile(Context context, String apkPath, String packageName, long appid,long appSize) {
        // On devices whose manufacturer name contains either listed name, files under 400 MiB
        // (400*1024*1024 = 419,430,400 bytes) follow the stored installation_method: true runs the
        // install task, false opens the browser. Any other device, or a 500 MiB file on a listed
        // one, always goes to checkPureModeAndStart.
        if ((Build.MANUFACTURER.toUpperCase().contains("OPPO") || Build.MANUFACTURER.toUpperCase().contains("VIVO")) && appSize < 400 * 1024 * 1024) {
            if (SharedPrefsHelper.getCommonBoolean("installation_method")) {
                checkPureModeAndStart(context, apkPath, packageName, appid);
            } else {
                openInstallBrowser(context, apkPath);
            }
        } else {
            checkPureModeAndStart(context, apkPath, packageName, appid);
        }
    }

    public void openInstallBrowser(Context context, String apkPath) {
        try {
            // The server is started once and then kept running across installs; a start failure
            // throws IOException and shows the fallback toast below.
            if (!proxyServer.isRunning()) {
                proxyServer.start();
            }
            ToastUtils.show(context, "正在唤起浏览器");
            // Points the server at the file's parent directory before the browser is launched, so
            // the directory is set by the time the request arrives.
            proxyServer.servedDir = new File(apkPath).getParent();
            String urlPath = "http://" + LOCALHOST + ":" + PORT + apkPath;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urlPath));
            context.startActivity(i);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(context, "浏览器安装启动失败，请使用助手安装");
        }
    }

    /**
     * apkSize comes before appid here, the reverse of installApkFile; both are long, so swapped
     * arguments still compile.
     */
    public void showInstallModeDialog(final Context context, final String apkPath, final String packageName, final long apkSize,final long appid) {
        if (context == null) {
            return;
        }
        // A dialog needs a live window, so nothing is shown for a missing context or an activity
        // that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Same device and size test as installApkFile; outside it the install task route is taken
        // with no dialog at all.
        if (!(Build.MANUFACTURER.toUpperCase().contains("OPPO") || Build.MANUFACTURER.toUpperCase().contains("VIVO")) || apkSize >= 400 * 1024 * 1024) {
            checkPureModeAndStart(context, apkPath, packageName, appid );
        } else if (!SharedPrefsHelper.getCommonBoolean("install_mode_show")) {
            // The no-more box starts ticked here, so accepting the default silences later prompts.
            MessageDialog dialog = MessageDialog.create(context, 10)
                    .setTitleText(context.getString(R.string.warm_prompt))
                    .setContentText(context.getString(R.string.app_installation_mode))
                    .setConfirmText(context.getString(R.string.browser_security_free_installation))
                    .setCancelText(context.getString(R.string.assistant_installation))
                    .setNoMoreChecked(context.getString(R.string.stop_prompt), true);
            // 3：浏览器安装，2：助手安装
            dialog.setCallback((caheckBox1, which) -> {
                // Stored before branching, so the no-more choice is kept whichever button was
                // pressed, even one that is neither 3 nor 2.
                SharedPrefsHelper.putCommonBoolean("install_mode_show", caheckBox1 != null && caheckBox1.isNoMoreChecked());
                // Each branch also records the chosen route in installation_method, which later
                // calls read once the dialog is suppressed.
                if (which == 3) {
                    openInstallBrowser(context, apkPath);
                    SharedPrefsHelper.putCommonBoolean("installation_method", false);
                } else if (which == 2) {
                    checkPureModeAndStart(context, apkPath, packageName, appid);
                    SharedPrefsHelper.putCommonBoolean("installation_method", true);
                }
                return Unit.INSTANCE;
            });
            installModeDialog = dialog;
            if (!installModeDialog.isShowing()) {
                installModeDialog.show();
            }
        } else if (SharedPrefsHelper.getCommonBoolean("installation_method")) {
            checkPureModeAndStart(context, apkPath, packageName, appid);
        } else {
            openInstallBrowser(context, apkPath);
        }
    }

    public void resumeInstall(Context context, AppInfo appInfo) {
        // When the package is not installed, a copy in the sandbox is started instead; failing
        // that, the entry is reset to status 0 so it can be downloaded again.
        if (!AppPackageManager.isPackageInstalled(context, appInfo.getApppackagename())) {
            if (SandboxManager.INSTANCE.isAiGameInstalled(appInfo.getApppackagename())) {
                SandboxManager.INSTANCE.startAiGame(context, appInfo);
                return;
            }
            AppInfo appInfo0 = AppInfoCache.getById(appInfo.getAppid());
            // With no cached record, only the passed object is changed and sent. Otherwise the
            // cached copy is used, so the reset status is also persisted through
            // AppInfoCache.update.
            if (appInfo0 == null) {
                appInfo.setAppstatus(0);
                appInfo.setToastMessage("发现您已经卸载该应用，请重新安装");
                DownloadMessenger.getInstance().setContext(context);
                // Codes 1 and then 7 are sent with the same object, which carries the uninstall
                // toast text.
                DownloadMessenger.getInstance().sendMessage2(1, appInfo);
                DownloadMessenger.getInstance().sendMessage2(7, appInfo);
            } else {
                appInfo0.setAppstatus(0);
                AppInfoCache.update(appInfo0);
                appInfo0.setToastMessage("发现您已经卸载该应用，请重新安装");
                DownloadMessenger.getInstance().setContext(context);
                DownloadMessenger.getInstance().sendMessage2(1, appInfo0);
                DownloadMessenger.getInstance().sendMessage2(7, appInfo0);
            }

        } else {
            // An installed package is launched and code 6 sent; every sendMessage2 call in this
            // class follows setContext on the shared messenger.
            AppPackageManager.launchApp(context, appInfo.getApppackagename());
            DownloadMessenger.getInstance().setContext(context);
            DownloadMessenger.getInstance().sendMessage2(6, appInfo);
        }
    }

    public void checkPureModeAndStart(Context context, String apkPath, String packageName, long appid ) {
        // Only devices whose manufacturer name contains the listed name are checked, and only
        // until PURE_MODE_CLOSE has been stored; every other case installs at once.
        if (Build.MANUFACTURER.toUpperCase().contains("XIAOMI") && !MmkvStore.INSTANCE.getBoolean("PURE_MODE_CLOSE")) {
            // Any of the three secure settings equal to 1 triggers the warning. The reads
            // short-circuit, so later keys are read only when earlier ones are not 1, and -1
            // (unset or unreadable) lets the install go ahead.
            if (readSecureState(context, "miui_safe_mode") == 1 || readSecureState(context, "pure_mode_state") == 1 || readSecureState(context, "pure_enhanced_mode_state") == 1) {
                // The no-more box starts unticked here, unlike the install-mode dialog.
                MessageDialog dialog = MessageDialog.create(context, 10)
                        .setTitleText("温馨提示")
                        .setContentText("检测到您目前为 “纯净模式”，将导致无法正常安装应用。 可前往设置-应用设置中关闭纯净模式/安全守护。")
                        .setDescribe("前往设置>>", ContextCompat.getColor(context, R.color.color_FF4D4D))
                        .setConfirmText("继续安装")
                        .setCancelText("取消")
                        .setNoMoreChecked("忽略，下次不再提醒", false);

                // 3：继续安装，6：前往设置，2：取消
                dialog.setCallback((caheckBox1, which) -> {
                    // Continue (3) starts the install on a new thread, while settings (6) and
                    // cancel (2) start nothing, so installing after visiting settings needs a new
                    // request. A ticked box stores PURE_MODE_CLOSE in each branch, which skips
                    // this whole check next time.
                    if (which == 3) {
                        if (caheckBox1 != null && caheckBox1.isNoMoreChecked()) {
                            MmkvStore.INSTANCE.put("PURE_MODE_CLOSE", true);
                        }
                        DownloadMessenger.getInstance().setContext(context);
                        // The task is built with the shared DownloadMessenger right after its
                        // context is set, and runs off the calling thread.
                        InstallTask installTask = new InstallTask(context, DownloadMessenger.getInstance(), apkPath, packageName, appid);
                        new Thread(installTask).start();
                    } else if (which == 6) {
                        if (caheckBox1 != null && caheckBox1.isNoMoreChecked()) {
                            MmkvStore.INSTANCE.put("PURE_MODE_CLOSE", true);
                        }
                        openSecureModeSettings(context);
                    } else if (which == 2) {
                        if (caheckBox1 != null && caheckBox1.isNoMoreChecked()) {
                            MmkvStore.INSTANCE.put("PURE_MODE_CLOSE", true);
                        }
                    }
                    return Unit.INSTANCE;
                });
                dialog.show();
            } else {
                // No protection setting is on, so the install starts at once without a dialog.
                DownloadMessenger.getInstance().setContext(context);
                InstallTask installTask = new InstallTask(context, DownloadMessenger.getInstance(), apkPath, packageName, appid);
                new Thread(installTask).start();
            }
        } else {
            DownloadMessenger.getInstance().setContext(context);
            InstallTask installTask = new InstallTask(context, DownloadMessenger.getInstance(), apkPath, packageName, appid);
            new Thread(installTask).start();
        }
    }
    /**
     * Gates installation on the anti-addiction flag and the game category before handing off to
     * installApkFile.
     */
    public void installWithAntiAddictionCheck(Context context ,AppInfo appInfo){
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Only entries whose flag equals AppConstants.pendingIndex are checked; any other flag
        // installs directly.
        if (appInfo.getAntiAddictionGameFlag() == AppConstants.pendingIndex) {
            // Mod builds and categories other than 2 and 8 skip the checks, and "mod".equals also
            // tolerates a null name. For example, category 5 installs at once while category 8
            // goes on to the age check.
            if ("mod".equals(appInfo.getModName())
                    || (appInfo.getCategoryId() != 2 && appInfo.getCategoryId() != 8)) {
                installApkFile(context, appInfo.getApksavedpath(), appInfo.getApppackagename(), appInfo.getAppid(), appInfo.getGameSize());
            } else if (NetworkUtils.isNetworkAvailable() || SystemUserCache.readCommonAdultStatus() == 1) {
                AgeGateHelper.INSTANCE.verifyAdult(context, isAdult -> {
                    // An adult must also pass the age-appropriateness check, whose callback
                    // performs the install; a non-adult result installs directly.
                    if (isAdult) {
                        // The callback reports the anti-addiction switch: with it on, installation
                        // waits until the age-appropriateness check calls back; off, it proceeds.
                        AgeGateHelper.INSTANCE.verifyAgeAppropriate(context, appInfo.getGameAgeAppropriate(), appInfo.getAppid(), 1, () -> {
                            installApkFile(context, appInfo.getApksavedpath(), appInfo.getApppackagename(), appInfo.getAppid(), appInfo.getGameSize());
                            return Unit.INSTANCE;
                        });
                    } else {
                        installApkFile(context, appInfo.getApksavedpath(), appInfo.getApppackagename(), appInfo.getAppid(), appInfo.getGameSize());
                    }
                    return Unit.INSTANCE;
                });
            } else {
                showRealNameDialog(context);
            }
        } else {
            installApkFile(context, appInfo.getApksavedpath(), appInfo.getApppackagename(), appInfo.getAppid(), appInfo.getGameSize());
        }
    }
}
