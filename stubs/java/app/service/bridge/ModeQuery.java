// Stand-in for the virtual-app engine (a host program that can't be had): installs into the engine's record (see MundoEngine).
package app.service.bridge;

public final class ModeQuery {
    private ModeQuery() {
    }

    /** Installs from a directory holding base.apk; a negative result is a failure. */
    public static int readMode1(String path) {
        return MundoEngine.installPath(path);
    }

    /** Installs one APK file of a transferred app; a negative result is a failure. */
    public static int readMode4(String path) {
        return MundoEngine.installPath(path);
    }

    public static int readAndReset(String packageName) {
        return MundoEngine.clonePackage(packageName);
    }
}
