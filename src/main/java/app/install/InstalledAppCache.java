/*
 * Keeps one static list of installed packages as AppInfo records. The first loadInstalledApps call
 * builds it, and later calls return the same list unchanged until clearCache sets it back to null
 * to force a rebuild. Each record carries only the package name, version name and version code.
 */
package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.torvenix.downframework.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppCache {

    public static List<AppInfo> installedApps;

    public static void clearCache() {
        installedApps = null;
    }

    public static List<AppInfo> loadInstalledApps(Context context) {

        // Stays empty when the cache already exists, so the loop adds nothing and the earlier list
        // is returned as is.
        List<PackageInfo> packages = new ArrayList<>();
        if (installedApps == null) {
            packages = context.getPackageManager().getInstalledPackages(0);
            installedApps = new ArrayList<>();
        }
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            String packageName = packageInfo.packageName;
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            AppInfo appInfo = new AppInfo();
            appInfo.setApppackagename(packageName);
            appInfo.setVersioncode(versionCode);
            appInfo.setVersion(versionName);
            installedApps.add(appInfo);

        }

        return installedApps;
    }
}
