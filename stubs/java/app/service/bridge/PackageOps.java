// Stand-in for the virtual-app engine (a host program that can't be had): installs into the engine's record (see MundoEngine).
package app.service.bridge;

public final class PackageOps {
    private PackageOps() {
    }

    /** Installs an APK file; a negative result is a failure. */
    public static int readMode0(String apkPath) {
        return MundoEngine.installApk(apkPath);
    }

    /** Installs an xapk file; a negative result is a failure. */
    public static int readMode1(String xapkPath) {
        return MundoEngine.installXapk(xapkPath);
    }

    /** Clones a package installed on the phone; a negative result is a failure. */
    public static int readAndReset(String packageName) {
        return MundoEngine.clonePackage(packageName);
    }

    public static boolean isInstalled(String packageName, int userId) {
        return MundoEngine.isInstalled(packageName);
    }

    public static void setOption(String packageName, int option) {
        MundoEngine.OPTIONS.put(packageName, option);
    }
}
