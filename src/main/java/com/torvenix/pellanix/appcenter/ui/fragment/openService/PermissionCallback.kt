package com.torvenix.pellanix.appcenter.ui.fragment.openService

/** The open-server list's permission-request callback: XXPermissions' own callback. */
typealias PermissionCallback = com.hjq.permissions.OnPermissionCallback
