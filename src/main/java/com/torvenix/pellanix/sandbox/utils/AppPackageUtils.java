package com.torvenix.pellanix.sandbox.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torvenix.downframework.data.entity.AppInfo;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\t", d2 = {"Lcom/torvenix/pellanix/sandbox/utils/AppPackageUtils;", "", "()V", "parserAppByApkPath", "Lcom/torvenix/downframework/data/entity/AppInfo;", "context", "Landroid/content/Context;", "apkFilePath", "", "modManager_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AppPackageUtils {
    @NotNull
    public static final AppPackageUtils INSTANCE = new AppPackageUtils();

    @Nullable
    public final AppInfo parserAppByApkPath(@Nullable
                                            android.content.Context context, @Nullable
                                            java.lang.String apkFilePath) {
        AppInfo appInfo = null;
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(apkFilePath, 0);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            applicationInfo.sourceDir = apkFilePath;
            applicationInfo.publicSourceDir = apkFilePath;
            String appName = applicationInfo.loadLabel(packageManager).toString();
            String packageName = packageArchiveInfo.packageName;
            String versionName = packageArchiveInfo.versionName;
            int versionCode = packageArchiveInfo.versionCode;
            appInfo = new AppInfo();
            appInfo.setAppname(appName);
            appInfo.setApppackagename(packageName);
            appInfo.setVersion(versionName);
            appInfo.setVersioncode(versionCode);
        }
        return appInfo;
    }
}
