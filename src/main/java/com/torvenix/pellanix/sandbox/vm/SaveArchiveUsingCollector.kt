/*
 * Logs archive-use report success, also at warning level under tag sandbox_vm.
 */
package com.torvenix.pellanix.sandbox.vm

import android.util.Log

internal fun logSaveArchiveUsingSuccess() {
    Log.w("sandbox_vm", "云存档分享上报成功")
}
