// Stand-in for the virtual-app engine (a host program that can't be had): where a package's data and storage live in the engine (see MundoEngine).
package app.service.bridge;

import java.io.File;

public final class CacheFiles {
    private CacheFiles() {
    }

    /** The package's external storage root inside the engine. */
    public static String obtainAppExternalStorageDir(String packageName) {
        File dir = MundoEngine.storageDir(packageName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Same as obtainAppExternalStorageDir: the package's storage root. */
    public static String getProperty(String packageName) {
        return obtainAppExternalStorageDir(packageName);
    }

    public static File getAppDataDir(String packageName, String userId) {
        return MundoEngine.dataDir(packageName, userId);
    }

    public static File getFile(String packageName, String userId) {
        return MundoEngine.dataDir(packageName, userId);
    }

    public static File getFileForIndex(String packageName, int userId) {
        return MundoEngine.dataDir(packageName, String.valueOf(userId));
    }
}
