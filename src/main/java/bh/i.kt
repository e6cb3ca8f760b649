package bh

import com.hjq.permissions.OnPermissionCallback

/** The answer to a permission request made through [d1_2] (XXPermissions' callback under the app's short name). */
interface i : OnPermissionCallback
