/*
 * Keeps a static list of installed mod apps and answers per-package lookups by scanning it
 * linearly. resetModInstall rebuilds AppInfoCache.installedMap from that list. getModApps walks
 * the installed packages and stores an AppInfo for each non-Google one in
 * PackageScanner.appInfoCache. Each AppInfo carries signature MD5, version data and an app ID,
 * which getAppId reads from a config file that is loaded once and then cached.
 */
package com.torvenix.pellanix.sandbox.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.downframework.data.entity.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.AppInfoCache;

import app.sandbox.info.ModAppData;

import app.util3.AppConfigHolder;
import app.util3.TextFormatter;

import app.install.PackageScanner;

import apps.repository.ApkRepository;

import permission.StoragePermissionHelper;

public class MODInstalledAppUtils {

    public static final int TYPE_GOOGLE_FRAMWORK = 1;
    public static final int TYPE_CLOUD_PHONE = 2;

    /**
     * Loaded lazily by getAppId and kept for the life of the process once set.
     */
    private static AppConfigHolder mAppCache;

    /**
     * Returns null when storage access is missing or the cache file does not exist. In those cases
     * mAppCache stays null, so the next call tries again.
     */
    public static String getAppId(String packageName) {
        if (mAppCache != null) {
            return mAppCache.getAppId(packageName);
        }
        if (!StoragePermissionHelper.INSTANCE.hasStorageAccess(BaseApplication.appInstance)) {
            return null;
        }
        File file = new File(AppInfoCache.cacheFilePath);
        if (file.exists()) {
            mAppCache = AppConfigHolder.Companion.loadFrom(file);
            return mAppCache.getAppId(packageName);
        } else {
            return null;
        }
    }

    /**
     * app是否已安装过
     */
    public static boolean isAppInstalled(String packageName){
        // A null packageName never matches, so it returns false.
        if(null != MODInstalledAppUtils.mLists && MODInstalledAppUtils.mLists.size()!=0){
            int mIsInstalledChannelSize = MODInstalledAppUtils.mLists.size();
            for(int p=0; p<mIsInstalledChannelSize; p++){
                ModAppData installedAppBean = MODInstalledAppUtils.mLists.get(p);
                String modPackageName = installedAppBean.packageName;
                if(null != packageName && packageName.equals(modPackageName)){
                    return true;
                }
            }
        }
        return false;
    }

    //Mod已安装列表
    public static List<ModAppData> mLists = new ArrayList<>();
    //Mod已安装应用图标
    public static HashMap<String, Drawable> SANDBOXAPPICON = new HashMap<>();



    /**
     * Returns the icon of the first entry with a matching package name. It returns null when
     * nothing matches, and also when the match has no icon.
     */
    public static Drawable getInstallIcon(String packageName){
        if(null != MODInstalledAppUtils.mLists && MODInstalledAppUtils.mLists.size()!=0){
            int mIsInstalledChannelSize = MODInstalledAppUtils.mLists.size();
            for(int p=0; p<mIsInstalledChannelSize; p++){
                ModAppData installedAppBean = MODInstalledAppUtils.mLists.get(p);
                String modPackageName = installedAppBean.packageName;
                Drawable icon = installedAppBean.icon;
                if(null != packageName && packageName.equals(modPackageName)){
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * 更新当前已安装列表
     */
    public static void resetModInstall(){
        // Clearing first drops apps that are no longer in mLists; duplicate package names collapse
        // to one key.
        AppInfoCache.installedMap.clear();
        if(null != MODInstalledAppUtils.mLists && MODInstalledAppUtils.mLists.size()!=0){
            int mIsInstalledChannelSize = MODInstalledAppUtils.mLists.size();
            for(int p=0; p<mIsInstalledChannelSize; p++){
                ModAppData installedAppBean = MODInstalledAppUtils.mLists.get(p);
                String modPackageName = installedAppBean.packageName;
                AppInfoCache.installedMap.put(modPackageName, true);
            }
        }
    }

    public static void getModApps(Context mContext) {
        if (mContext == null) {
            return;
        }
        // Only packages not reported by isGooglePackage get an AppInfo in the cache; Google
        // packages are built but not stored.
        List<PackageInfo> packages = ApkRepository.getInstance().packageSource.getInstalledPackages();
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packInfo = packages.get(i);
            if (packInfo == null) {
                return;
            }
            String capMd5 = PackageScanner.getSignatureMd5(packInfo);
            AppInfo appInfo = new AppInfo();
            appInfo.setApppackagename(packInfo.packageName);
            if (!PackageScanner.isGooglePackage(packInfo.packageName)) {
                appInfo.setAppMd5(capMd5);
                appInfo.setVersion(packInfo.versionName);
                appInfo.setVersioncode(packInfo.versionCode);
                appInfo.setModName("mod");
                appInfo.setAutoResume(true);
                String appId = getAppId(packInfo.packageName);
                // An empty or missing app ID leaves appid unset in the AppInfo.
                if (!TextUtils.isEmpty(appId)) {
                    appInfo.setAppid(TextFormatter.parseLongOrDefault(appId, 0L));
                }
                Log.w("devlog_update", "packInfo.packageName == Mod == " + packInfo.packageName + " , " + appInfo.getAppid());
                PackageScanner.appInfoCache.put(packInfo.packageName, appInfo);
            }
        }

    }

}
