// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.model;

import java.util.List;

/** The privacy permissions a user was asked for, and how long to wait, in seconds, before asking again. */
public class UserPrivacyAgreement {
    private final List<PermissionData> permissionData;
    private final long interval;

    public UserPrivacyAgreement(List<PermissionData> permissionData, long interval) {
        this.permissionData = permissionData;
        this.interval = interval;
    }

    public List<PermissionData> getPermissionData() {
        return permissionData;
    }

    public long getInterval() {
        return interval;
    }
}
