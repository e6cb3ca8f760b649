/*
 * Static helpers around the Android package and activity managers: they read package names and
 * labels from APK archives, find the foreground app, and check, launch, uninstall and install
 * packages. Installs go through installApkThrottled, which drops calls closer together than
 * MIN_CLICK_INTERVAL. On devices whose manufacturer matches either of two brand names, it picks
 * either the FileProvider intent in installApkFile or openInBrowser, which serves the file through
 * localServer on the loopback address. All state is static and shared: the throttle timestamp, the
 * server and its served folder, and the system and user package lists that cachePackages fills.
 */
package app.install;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.torvenix.pellanix.basecommons.utils.BmLog;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;

import app.common.SharedPrefsHelper;
import app.common.ToastUtils;
import app.util3.LocalFileHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppPackageManager {

    /**
     * Minimum gap in milliseconds between accepted installApkThrottled calls, compared against
     * lastInstallTime.
     */
    public static final int MIN_CLICK_INTERVAL = 200;
    /**
     * Filled only by cachePackages, which clears and refills them whenever the list size changes.
     */
    public static List<PackageInfo> systemPackages = new ArrayList<>();
    public static List<PackageInfo> userPackages = new ArrayList<>();
    /**
     * Size of the list last given to cachePackages; it starts at 0, so a first call with an empty
     * list returns early and both lists stay empty.
     */
    public static int lastPackageCount;
    public static final String LOCAL_HOST = "127.0.0.1";
    public static final int LOCAL_PORT = 52100;
    /**
     * Time in milliseconds of the last accepted installApkThrottled call; 0 until then, so the
     * first call passes the throttle.
     */
    public static long lastInstallTime = 0;
    /**
     * The server is created once at class load and started lazily by openInBrowser; it serves
     * paths on the loopback address only, and only files in the folder of the file last opened.
     */
    public static LocalFileHandler localServer = new LocalFileHandler(LOCAL_HOST,LOCAL_PORT);

    public static void openInBrowser(Context context, String filePath) {
        try {
            if (!localServer.isRunning())
                localServer.start();
            ToastUtils.show(context,"正在唤起浏览器");
            localServer.servedDir = new File(filePath).getParent();
            Uri url = Uri.parse("http://127.0.0.1:" + LOCAL_PORT + filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW,url);
            context.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Parses the APK at filePath without installing it and returns its package name, or "" when
     * context is null or the archive can't be parsed. The source-dir assignments let later
     * resource loads on this ApplicationInfo read from the archive.
     */
    public static String getArchivePackageName(Context context, String filePath) {
        if (context == null) return "";
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, 0);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            return packageInfo.packageName;
        }
        return "";
    }
    /** （获取）当前（前台）应用的进程名。*/
    public static String getForegroundProcessName(Context context){
        // processState is read reflectively; if this lookup fails the field stays null, every
        // getInt below then throws and is caught, and the method ends with null.
        Field processStateField = null;
        try {
            processStateField = RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String topProcessName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        // The process list is assigned inside the isEmpty call, so the loop below iterates the
        // same list that was checked.
        boolean isEmpty = ObjectUtils.Companion.isEmpty(processes = am.getRunningAppProcesses());
        if (!isEmpty) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo process = iterator.next();
                // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; among foreground processes
                // the first whose processState reads 2 wins, and its process name, not its package
                // name, is returned.
                if (process.importance == 100) {
                    Integer processState = null;
                    try {
                        processState = processStateField.getInt(process);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (processState != null && processState == 2) {
                        return process.processName;
                    }
                }
            }
        }
        // topProcessName is never assigned, so every path without a match returns null.
        return topProcessName;
    }
    /**(获取)用户当前正在(前台运行)的App的包名*/
    public static String getTopAppName(Context context) {
        if (context == null) return null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        // API 20 and below read the top activity of the single top task; newer levels use the same
        // foreground-process scan as getForegroundProcessName.
        if (Build.VERSION.SDK_INT <= 20) {
            List<RunningTaskInfo> taskInfos = am.getRunningTasks(1);
            if (taskInfos != null && !taskInfos.isEmpty()) {
                ComponentName cn = taskInfos.get(0).topActivity;
                if (cn != null) {
                    return cn.getPackageName();
                }
            }
            return null;
        }
        Field pStateField;
        try {
            pStateField = RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            // Unlike getForegroundProcessName, a failed reflective lookup, or a failed read in the
            // loop, returns null at once instead of continuing.
            return null;
        }
        List<RunningAppProcessInfo> taskInfos = am.getRunningAppProcesses();
        if (taskInfos == null || taskInfos.isEmpty()) {
            return null;
        }
        RunningAppProcessInfo taskInfo = null;
        for (RunningAppProcessInfo rapi : taskInfos) {
            // Null entries are skipped, and the loop stops at the first foreground process whose
            // processState is 2.
            if (rapi != null && rapi.importance == 100) {
                try {
                    if (pStateField.getInt(rapi) == 2) {
                        taskInfo = rapi;
                        break;
                    }
                } catch (Exception e2) {
                    return null;
                }
            }
        }
        String topName = null;
        if (taskInfo != null) {
            topName = taskInfo.processName;
        }
        return topName;
    }
    //(获取 用户)当前正在(前台运行)的应用的包名
    public static String getTopPackageName(Context context) {
        // Default result, returned when no process is foreground and whenever anything below
        // throws, for instance an empty task list on old API levels or a null context.
        String topPackageName = "";
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT > 20){
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = manager.getRunningAppProcesses();
                if (runningAppProcessInfos != null) {
                    Iterator it = runningAppProcessInfos.iterator();
                    while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                        // Returns the first entry of pkgList for the first foreground process,
                        // without the processState check the other two lookups apply.
                        if (appProcessInfo.importance == 100) {
                            return appProcessInfo.pkgList[0];
                        }
                    }
                } else {
                    return "";
                }
            }else{
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
                topPackageName = runningTaskInfos.get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
        }
        return topPackageName;
    }
    public static void installApkThrottled(Context context, String apkFilePath){
        long currentTimeMillis = System.currentTimeMillis();
        // With lastInstallTime at 1000, a call at 1150 is dropped (150 ≤ 200), and one at 1250 is
        // accepted and becomes the new reference; dropped calls don't move it.
        if (currentTimeMillis - lastInstallTime > MIN_CLICK_INTERVAL) {
            lastInstallTime = currentTimeMillis;
            String brand = Build.MANUFACTURER;
            // The manufacturer match ignores case. On matching devices the installation_method
            // flag chooses the installer intent (true) or opening the file through the local
            // server (false); other devices always use installApkFile.
            if (brand.toUpperCase().contains("OPPO") || brand.toUpperCase().contains("VIVO")) {
                if (SharedPrefsHelper.getCommonBoolean("installation_method")){
                    installApkFile(context, apkFilePath);
                }else {
                    openInBrowser(context,apkFilePath);
                }
            } else {
                installApkFile(context, apkFilePath);
            }
        }
    }
    public static void installApkViaIntent(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
    public static boolean silentInstall(String apkFilePath) {
        // 路径放在单引号内并转义其中的单引号，避免被shell解释
        String command = String.format("pm install -r '%s'", String.valueOf(apkFilePath).replace("'", "'\\''"));
        ShellExecutor.CommandResult commandResult = ShellExecutor.execute(new String[]{command}, true, true);
        // Success is judged only by the command output beginning with "Success".
        return commandResult.output.startsWith("Success");
    }
    /**
     * Returns false for a null context and whenever the lookup throws NameNotFoundException or any
     * other RuntimeException.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                packageInfo = pm.getPackageInfo(packageName, 0);
            }
        } catch (NameNotFoundException e) {
        } catch (RuntimeException e2) {
        }
        if (packageInfo != null) {
            return true;
        }
        return false;
    }
    public static boolean isDisabled() {
        return false;
    }
    /**
     * Above API 20 this reports whether the package is installed, via isPackageInstalled; at 20
     * and below it compares the base activity of each of up to ten running tasks.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        if (Build.VERSION.SDK_INT > 20) {
            if (isPackageInstalled(context, packageName)) {
                return true;
            }
        } else {
            for (RunningTaskInfo r : getRunningTasks(context)) {
                if (packageName.equals(r.baseActivity.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Any exception from starting the launch intent is printed and swallowed, whereas
     * launchPackage lets it propagate.
     */
    public static void launchApp(Context context,String packageName){
        PackageManager pm = context.getPackageManager();
        try{
            context.startActivity(pm.getLaunchIntentForPackage(packageName));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static List<RunningTaskInfo> getRunningTasks(Context context) {
        List<RunningTaskInfo> runninglist = null;
        // "activity" is the value of Context.ACTIVITY_SERVICE; getRunningTasks(10) returns at most
        // ten tasks.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        runninglist = activityManager.getRunningTasks(10);
        activityManager.getRunningAppProcesses();
        return runninglist;
    }
    /**
     * Builds an AppInfo from an uninstalled APK with its label, package name, version name and
     * version code. Returns null when context is null or the archive can't be parsed.
     */
    public static AppInfo getAppInfoFromApk(Context context, String apkFilePath) {
        if (context == null)
            return null;
        AppInfo appInfo = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFilePath, 0);
        if (packageInfo != null) {
            ApplicationInfo appInfos = packageInfo.applicationInfo;
            // Pointing sourceDir and publicSourceDir at the archive is what lets loadLabel below
            // read the label from the APK's own resources.
            appInfos.sourceDir = apkFilePath;
            appInfos.publicSourceDir = apkFilePath;
            String appname = appInfos.loadLabel(pm).toString();
            String apppackagename = packageInfo.packageName;
            String version = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            appInfo =  new AppInfo();
            appInfo.setAppname(appname);
            appInfo.setApppackagename(apppackagename);
            appInfo.setVersion(version);
            appInfo.setVersioncode(versionCode);
        }
        return appInfo;
    }
    /**  按系统应用与非系统应用分类缓存，数量未变时跳过   */
    public static void cachePackages(List<PackageInfo> packages) {
        // Only the count is compared, so a list of the same size with different contents keeps the
        // previous split; otherwise both lists are cleared and rebuilt.
        if (packages.size() == lastPackageCount) {
            return;
        }
        lastPackageCount = packages.size();
        userPackages.clear();
        systemPackages.clear();
        for (PackageInfo info : packages) {
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM: packages with it clear go to userPackages, and
            // those with it set go to systemPackages.
            if ((info.applicationInfo.flags & 1) == 0) {
                userPackages.add(info);
            } else {
                systemPackages.add(info);
            }
        }
    }
    /**(获取)包信息，未安装时返回null*/
    public static PackageInfo getPackageInfoOrNull(Context context, String packageName) {
        // Only NameNotFoundException is caught; a null context or another runtime failure reaches
        // the caller.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (NameNotFoundException e) {
        }
        return packageInfo;
    }
    /** 安装:任意版本，通过Intent */
    public static void installApkFile(Context context, String fileAbsolutePath) {
        File apkFile = new File(fileAbsolutePath);
        // A missing file is only logged, and nothing is launched.
        if (!apkFile.exists()) {
            BmLog.info("文件不存在 " + fileAbsolutePath);
            return;
        }
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(context.getApplicationContext(),context.getPackageName()+".FileProvider" , apkFile), "application/vnd.android.package-archive");
            }else{
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            // The intent is started only if some activity resolves it, so with no installer
            // present nothing happens instead of an exception.
            List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfo.size() > 0) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**启动：指定包名的软件 */
    public static void launchPackage(Context context, String packageName) {
        // There is no null check or catch here: anything thrown while starting the launch intent
        // reaches the caller.
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }
    /**卸载*/
    public static void uninstallApp(Context context, String packageName) {
        // Does nothing for packages that aren't installed; otherwise it opens the system uninstall
        // prompt for package:<name> in a new task.
        if (!isPackageInstalled(context, packageName)) {
            return;
        }
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent();
        uninstallIntent.setAction(Intent.ACTION_DELETE);
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        uninstallIntent.setData(packageURI);
        context.startActivity(uninstallIntent);
    }
    /**执行命令查询当前获得焦点的Activity，结果不使用*/
    public static void dumpFocusedActivity(Context context) {
        // The format argument wraps the grep pattern in single quotes, and the command itself
        // begins with a newline.
        String command = String.format("\n dumpsys activity | grep %s", "'mFocusedActivity'");
        ShellExecutor.CommandResult commandResult = ShellExecutor.execute(new String[]{command}, false, true);
    }
}
