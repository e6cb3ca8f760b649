// Stand-in for the virtual-app engine (a host program that can't be had): the engine's package records (see MundoEngine).
package app.service.bridge;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class PackageHelper {
    private PackageHelper() {
    }

    public static boolean isSupported(String packageName) {
        return MundoEngine.isInstalled(packageName);
    }

    public static boolean hasFlag(String packageName) {
        return MundoEngine.isInstalled(packageName);
    }

    public static ApplicationInfo getApplicationInfo(String packageName) {
        PackageInfo info = MundoEngine.packageInfo(packageName, 0);
        return info == null ? null : info.applicationInfo;
    }

    public static PackageInfo getPackageInfo(String packageName) {
        return MundoEngine.packageInfo(packageName, 0);
    }

    /** Sets the engine's launch switches for the package (a JSON string). */
    public static void setProperty(String packageName, String switches) {
        MundoEngine.PROPERTIES.put(packageName, switches);
    }

    /** Forgets every package the engine holds. */
    public static void clearPackages() {
        for (String name : MundoEngine.packageNames()) {
            MundoEngine.uninstall(name);
        }
    }
}
