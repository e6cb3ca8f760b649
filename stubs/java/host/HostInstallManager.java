// Stand-in for the virtual-app engine's host installer (a host program that can't be had): only the members this app calls.
package host;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Whether the app's own engine hosts an APK. The separate 64-bit sandbox app is absent, so the
 * engine stand-in (app.service.bridge) hosts every APK the phone can read; one it can't read is
 * left to the separate sandbox.
 */
public final class HostInstallManager {
    private static final HostInstallManager INSTANCE = new HostInstallManager();

    private HostInstallManager() {
    }

    public static HostInstallManager getInstance() {
        return INSTANCE;
    }

    public boolean hostInstall(String apkPath) {
        Context context = ActivityThread.currentApplication();
        return context != null && context.getPackageManager().getPackageArchiveInfo(apkPath, 0) != null;
    }
}
