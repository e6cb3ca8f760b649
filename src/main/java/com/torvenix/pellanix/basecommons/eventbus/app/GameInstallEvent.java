package com.torvenix.pellanix.basecommons.eventbus.app;

/**
 * Asks the main screen to install the named sandbox app on the device itself.
 */
public final class GameInstallEvent {
    private final String packageName;

    public GameInstallEvent(String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return packageName;
    }
}
