// Stand-in for the virtual-app engine (a host program that can't be had): the engine's package records (see MundoEngine).
package app.service.bridge;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

public final class ModeManager {
    private ModeManager() {
    }

    public static List<String> listPackageNames() {
        return MundoEngine.packageNames();
    }

    /** Whether the engine holds the package. */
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

    public static PackageInfo getPackageInfoDefault(String packageName) {
        return MundoEngine.packageInfo(packageName, 0);
    }

    /** Uninstalls the package from the engine. */
    public static void clearProperty(String packageName) {
        MundoEngine.uninstall(packageName);
    }

    /** Clears the data the package keeps for the user. */
    public static void setPropertyInt(String packageName, int userId) {
        MundoEngine.clearData(packageName);
    }

    public static boolean isRunning() {
        return !MundoEngine.RUNNING.isEmpty();
    }

    /** Whether the package's process runs in the engine. */
    public static boolean isRunning(String packageName) {
        return MundoEngine.RUNNING.contains(packageName);
    }

    public static void stopAll() {
        MundoEngine.RUNNING.clear();
    }
}
