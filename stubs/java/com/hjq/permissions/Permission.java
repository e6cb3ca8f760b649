// Stand-in for the XXPermissions library (not served): only the members this app calls.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    private Permission() {
    }

    /** A special permission: granted in the system settings, not by a runtime dialog. */
    public static final String SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;
}
