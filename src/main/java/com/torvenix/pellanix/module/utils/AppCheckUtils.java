package com.torvenix.pellanix.module.utils;

import app.common2.AppContext;
import app.install.AppPackageManager;

/** Whether an app is installed on the device. */
public final class AppCheckUtils {

    private AppCheckUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        return AppPackageManager.isPackageInstalled(AppContext.getApplication(), packageName);
    }

    public static boolean isInstalled(String packageName) {
        return isAppInstalled(packageName);
    }
}
