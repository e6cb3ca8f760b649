package lib.common.base.system.helper;

import app.util3.NetworkUtils;

/** Checks of the device state for the forum screens. */
public final class AppHelper {

    private AppHelper() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }
}
