/*
 * Scans installed packages and reconciles download records with what is actually installed.
 * cacheInstalledApps and getInstalledAppEntities share one filter that skips this app and system
 * packages other than three Google service packages. They then either fill the static
 * appInfoCache, keyed by package name, with signature MD5, version and an app id from
 * queryApkRecord, or build display entities with label and icon. The status methods set appstatus
 * and state on an AppInfo depending on whether its package is installed, is a mod or is an
 * installed sandbox game, persisting some changes through AppInfoCache.
 */
package app.install;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.basecommons.bean.PhoneApkInfoEntity;
import com.torvenix.pellanix.download.bean.AppListInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;

import app.common.MmkvStore;
import app.common.SharedPrefsHelper;
import app.cache.AppInfoCache;
import app.sandbox.SandboxManager;
import app.util3.AppConfigHolder;
import app.util3.TextFormatter;
import permission.StoragePermissionHelper;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PackageScanner {

    /**
     * Shared across threads and calls; the code here only adds or replaces entries, never removes
     * them.
     */
    public static ConcurrentHashMap<String, AppInfo> appInfoCache = new ConcurrentHashMap<>();

    public static void cacheInstalledApps(Context context) {
        SandboxManager.INSTANCE.loadModApps(context);
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(64);
        for (PackageInfo packageInfo : packageInfos) {
            if (context.getApplicationInfo().packageName.equals(packageInfo.packageName)
                    || isSystemAppExcludingGoogle(packageInfo))
                continue;

            // Packages with neither a public nor a private source directory are skipped without
            // touching the cache.
            String sourceDir = packageInfo.applicationInfo.publicSourceDir;
            if (sourceDir == null) {
                sourceDir = packageInfo.applicationInfo.sourceDir;
            }
            if (sourceDir == null) {
                continue;
            }
            //表示调用了queryAllPackage
            MmkvStore.INSTANCE.put("download_queryallpackage", true);
            AppInfo app = new AppInfo();
            app.setApppackagename(packageInfo.packageName);
            app.setAppMd5(getSignatureMd5(packageInfo));
            app.setVersion(packageInfo.versionName);
            app.setVersioncode(packageInfo.versionCode);

            String appId = null;
            // A new package gets its app id from the record file, parsed with 0 as the fallback.
            // An already cached one is replaced only when the scanned versionCode is lower, and
            // keeps the cached app id. For example, cached 120 and scanned 110 replaces the entry,
            // while scanned 130 leaves the cached entry, signature included, untouched.
            if (!appInfoCache.containsKey(packageInfo.packageName)) {

                appId = queryApkRecord(packageInfo.packageName);
                if (!TextUtils.isEmpty(appId)) {
                    app.setAppid(TextFormatter.parseLong(appId, 0L));
                }
                appInfoCache.put(packageInfo.packageName, app);
            } else {
                AppInfo oldapp = appInfoCache.get(packageInfo.packageName);
                if (oldapp != null && app.getVersioncode() < oldapp.getVersioncode()) {
                    app.setAppid(oldapp.getAppid());//appId
                    appInfoCache.put(packageInfo.packageName, app);
                }

            }
        }
    }

    /**
     * Index loaded from the app id record file on the first successful lookup and reused for the
     * rest of the process.
     */
    public static AppConfigHolder apkIndex;

    //appId
    public static String queryApkRecord(String packageName) {
        if (apkIndex != null) {
            return apkIndex.get(packageName);
        }

        StoragePermissionHelper storagePermissionHelper = StoragePermissionHelper.INSTANCE;

        if (!storagePermissionHelper.hasStorageAccess(BaseApplication.appInstance))
            return null;

        File file = new File(AppInfoCache.appIdRecordPath);
        if (file.exists()) {
            apkIndex = AppConfigHolder.Companion.fromFile(file);
            return apkIndex.get(packageName);
        }
        return null;
    }

    /**
     * Applies the same filters as cacheInstalledApps, but builds entities with the label and icon
     * loaded from the package manager, in the order the package manager returns packages.
     */
    public static List<PhoneApkInfoEntity> getInstalledAppEntities(Context context) {

        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(64);
        PackageManager pm = context.getPackageManager();
        List<PhoneApkInfoEntity> result = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            if (context.getApplicationInfo().packageName.equals(packageInfo.packageName)
                    || isSystemAppExcludingGoogle(packageInfo))
                continue;

            String sourceDir = packageInfo.applicationInfo.publicSourceDir;
            if (sourceDir == null) {
                sourceDir = packageInfo.applicationInfo.sourceDir;
            }
            if (sourceDir == null) {
                continue;
            }
            PhoneApkInfoEntity info = new PhoneApkInfoEntity(
                    packageInfo.applicationInfo.loadLabel(pm).toString(), packageInfo.packageName, packageInfo.applicationInfo.loadIcon(pm));
            result.add(info);
        }
        return result;

    }


    public static final String md5Algorithm = "MD5";

    /**
     * Each byte is masked to 0..255 and OR'd with 0x100 to force three hex digits, then the first
     * digit is dropped, so every byte yields exactly two lowercase digits: 0x0A becomes 10a, then
     * 0a. Returns the text error! when the algorithm is unavailable.
     */
    public static String getSignatureDigest(Signature sig, String algorithm) {
        byte[] signature = sig.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            if (md != null) {
                byte[] digestBytes = md.digest(signature);
                StringBuilder sb = new StringBuilder();
                for (byte b : digestBytes) {
                    sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                }
                return sb.toString();
            }
            return "error!";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "error!";
    }

    public static Signature[] getArchiveSignatures(Context context, String archiveFilePath) {
        PackageInfo packageInfo = getArchivePackageInfo(context, archiveFilePath);
        if (packageInfo == null)
            return null;
        return packageInfo.signatures;
    }

    /**
     * Only MD5 is supported: any other algorithm gives null, and otherwise the digest of the first
     * signature is returned.
     */
    public static String getArchiveSignatureMd5(Context context, String archiveFilePath, String algorithm) {
        Signature[] sinfos = getArchiveSignatures(context, archiveFilePath);
        if (sinfos == null || sinfos.length == 0)
            return null;
        for (Signature sig : sinfos) {
            if (md5Algorithm.equals(algorithm))
                return getSignatureDigest(sig, md5Algorithm);
        }
        return null;
    }

    /**
     * Returns an empty string for a null package or one without signatures, and otherwise the MD5
     * of only the first signature.
     */
    public static String getSignatureMd5(PackageInfo packageInfo) {
        String md5 = "";
        if (packageInfo == null)
            return md5;

        final Signature[] signatures = packageInfo.signatures;
        if (signatures != null && signatures.length != 0 && signatures.length > 0) {
            md5 = getSignatureDigest(signatures[0], md5Algorithm);
        }
        return md5;
    }


    /**
     * Same rules as refreshAppStatus, but checks the package name from appDetail rather than the
     * one stored in mDataFeed.
     */
    public static void refreshDownloadStatus(Context context, AppInfo mDataFeed, AppListInfo appDetail, boolean isMod) {
        if (AppPackageManager.isPackageInstalled(context, appDetail.getPackageName())
                || isMod
                || SandboxManager.INSTANCE.isAiGameInstalled(appDetail.getPackageName())) {
            if (isMod) {
                mDataFeed.setModName("mod");
                mDataFeed.setAutoResume(true);
            }
            //表示这个应用已经安装了 已完成 这种是可以开启的，但是不是完成态就不行了
            if (!DownloadStateHelper.INSTANCE.isFailedState(mDataFeed.getState(), mDataFeed.getAppstatus()))
                mDataFeed.setAppstatus(2);
        } else {
            // Only a record previously at appstatus 2 is downgraded. After it is reset to 0, a
            // completed download whose saved path fails isValidUrl gets state 8, and the record is
            // persisted only if AppInfoCache already holds its app id. Records with any other
            // appstatus are left as they are.
            if (mDataFeed.getAppstatus() == 2) {
                mDataFeed.setAppstatus(0);
                if (DownloadStateHelper.isDownloadComplete(mDataFeed.getState(), mDataFeed.getAppstatus())) {
                    if (!DownloadFileUtils.isValidUrl(mDataFeed.getApksavedpath())) {
                        mDataFeed.setAppstatus(0);
                        mDataFeed.setState(8);
                        if (AppInfoCache.contains(mDataFeed.getAppid())) {
                            AppInfoCache.save(mDataFeed);
                        }
                    }

                }
            }
        }


    }


    /**
     * Does nothing for records with a speed edition. An installed, mod or sandbox-installed
     * package is marked appstatus 2 unless DownloadStateHelper reports a failed state, and mods
     * also get mod name mod and auto-resume.
     */
    public static void refreshAppStatus(Context context, AppInfo mDataFeed, boolean isMod) {
        if (mDataFeed.getHasSpeedEdition())
            return;
        if (AppPackageManager.isPackageInstalled(context, mDataFeed.getApppackagename())
                || isMod
                || SandboxManager.INSTANCE.isAiGameInstalled(mDataFeed.getApppackagename())) {
            if (isMod) {
                mDataFeed.setModName("mod");
                mDataFeed.setAutoResume(true);
            }
            //表示这个应用已经安装了 已完成 这种是可以开启的，但是不是完成态就不行了
            if (!DownloadStateHelper.INSTANCE.isFailedState(mDataFeed.getState(), mDataFeed.getAppstatus()))
                mDataFeed.setAppstatus(2);
        } else {
            if (mDataFeed.getAppstatus() == 2) {
                mDataFeed.setAppstatus(0);
                if (DownloadStateHelper.isDownloadComplete(mDataFeed.getState(), mDataFeed.getAppstatus())) {
                    if (!DownloadFileUtils.isValidUrl(mDataFeed.getApksavedpath())) {
                        mDataFeed.setAppstatus(0);
                        mDataFeed.setState(8);
                        if (AppInfoCache.contains(mDataFeed.getAppid())) {
                            AppInfoCache.save(mDataFeed);

                        }
                    }

                }
            }
        }

    }

    /**
     * Exact name match; a null packageName throws a NullPointerException.
     */
    public static boolean isGooglePackage(String packageName) {
        return packageName.equals("com.google.android.gms") || // Google Play services 框架
                packageName.equals("com.android.vending") || // Google Play Store
                packageName.equals("com.google.android.gsf"); // Google Services Framework
    }

    /**
     * Google service packages count as user apps here, so they are scanned even though they carry
     * the system flag.
     */
    public static boolean isSystemAppExcludingGoogle(PackageInfo packageInfo) {
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && !isGooglePackage(packageInfo.packageName);
    }

    /**
     * Requests signatures so the signature helpers have data; returns null when the archive cannot
     * be parsed.
     */
    public static PackageInfo getArchivePackageInfo(Context context, String archiveFilePath) {
        return context.getPackageManager().getPackageArchiveInfo(archiveFilePath, PackageManager.GET_SIGNATURES);
    }

    /**
     * Like refreshAppStatus, except that an installed package is marked 2 only when its version
     * name matches. Mods are checked against the archive at the sandbox install path, and other
     * packages against the installed package. When that check fails, the status is left unchanged
     * or, for a mod, downgraded.
     */
    public static void syncAppStatusWithInstall(Context context, AppInfo appInfo, boolean isMod) {

        if (
                AppPackageManager.isPackageInstalled(context, appInfo.getApppackagename())
                        || isMod
                        || SandboxManager.INSTANCE.isAiGameInstalled(appInfo.getApppackagename())
        ) {
            if (isMod) {
                appInfo.setModName("mod");
                appInfo.setAutoResume(true);

                // Falls back to a fixed base.apk path under the app's data directory when the
                // sandbox reports no path.
                String basePath = SandboxManager.INSTANCE.installModApkPath(appInfo.getApppackagename());
                if (TextUtils.isEmpty(basePath))
                    basePath = context.getCacheDir().getParent() + "/shahe/data/app/" + appInfo.getApppackagename() + "/base.apk";

                PackageInfo modInfo = getArchivePackageInfo(context, basePath);
                //说明该版本已经更新了，那么就重新下载
                String lastVersionName = SharedPrefsHelper.getStringOrEmpty(appInfo.getAppid() + "versionName");
                // If the mod archive cannot be read, the record is left unchanged.
                if (modInfo != null) {
                    // The stored name is keyed by app id plus versionName, e.g. 42versionName.
                    // When it exists, a differing archive version downgrades only a record already
                    // at 2, to appstatus 0 with state 8, and a match sets 2. Without a stored
                    // name, the archive is compared with appInfo's own version.
                    if (!TextUtils.isEmpty(lastVersionName)) {
                        if (!ObjectUtils.Companion.isNotEmpty(modInfo)
                                || !TextUtils.equals(modInfo.versionName, lastVersionName)) {
                            if (appInfo.getAppstatus() == 2) {
                                appInfo.setAppstatus(0);
                                appInfo.setState(8);
                            }
                        } else {
                            appInfo.setAppstatus(2);
                        }
                    } else {
                        if (ObjectUtils.Companion.isNotEmpty(modInfo)
                                && TextUtils.equals(modInfo.versionName, appInfo.getVersion())) {
                            appInfo.setAppstatus(2);
                        }
                    }
                }

            } else {
                // The key is the history id plus history. A positive value equal to this app id
                // means the installed package came from this record, so its version is compared
                // with the stored version name; otherwise it is compared with appInfo's version.
                // Neither branch lowers appstatus.
                long history = SharedPrefsHelper.getCommonLong(appInfo.getHistoryId() + "history");
                PackageInfo fileInfo = AppPackageManager.getPackageInfoOrNull(context, appInfo.getApppackagename());

                if (history > 0 && history == appInfo.getAppid()) {//说明是曾经安装的那个包

                    String lastVersionName = SharedPrefsHelper.getStringOrEmpty(appInfo.getAppid() + "versionName");
                    if (ObjectUtils.Companion.isNotEmpty(fileInfo)
                            && TextUtils.equals(fileInfo.versionName, lastVersionName)) {
                        appInfo.setAppstatus(2);
                    }
                } else {//这种情况有可能是在其他地方安装的，但是这里的下载记录是没有的

                    if (ObjectUtils.Companion.isNotEmpty(fileInfo) && TextUtils.equals(fileInfo.versionName, appInfo.getVersion())) {
                        appInfo.setAppstatus(2);
                    }

                }


            }


        } else {
            // Not installed: the same downgrade as in refreshAppStatus.
            if (appInfo.getAppstatus() == 2) {
                appInfo.setAppstatus(0);
                if (DownloadStateHelper.isDownloadComplete(appInfo.getState(), appInfo.getAppstatus())) {
                    if (!DownloadFileUtils.isValidUrl(appInfo.getApksavedpath())) {
                        appInfo.setAppstatus(0);
                        appInfo.setState(8);
                        if (AppInfoCache.contains(appInfo.getAppid())) {
                            AppInfoCache.save(appInfo);

                        }
                    }

                }
            }

        }


    }


    /**
     * Fields are set before AppInfoCache.save so the persisted record carries the mod id, the new
     * version, state 7, appstatus 3 and zero progress.
     */
    public static void prepareModDownload(AppInfo appListInfo, int modId, AppListInfo appDetail) {
        appListInfo.setModListId(modId);
        appListInfo.setVersion(appDetail.getVersion());
        appListInfo.setState(7);
        appListInfo.setAppstatus(3);
        appListInfo.setProgress(0);
        AppInfoCache.save(appListInfo);
    }


}
