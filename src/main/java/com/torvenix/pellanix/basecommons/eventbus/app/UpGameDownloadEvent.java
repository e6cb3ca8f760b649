/*
 * Immutable pairing of an AppEntity and an AppPackageEntity, both fixed at construction, with the
 * app argument first. Neither argument is null-checked, so either getter may return null.
 */
package com.torvenix.pellanix.basecommons.eventbus.app;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

public final class UpGameDownloadEvent {
    private final AppPackageEntity androidPackage;
    private final AppEntity app;

    public UpGameDownloadEvent(AppEntity app, AppPackageEntity androidPackage) {
        this.app = app;
        this.androidPackage = androidPackage;
    }

    public final AppPackageEntity getAndroidPackage() {
        return androidPackage;
    }

    public final AppEntity getApp() {
        return app;
    }
}
