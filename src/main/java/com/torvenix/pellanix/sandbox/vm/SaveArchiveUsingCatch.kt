/*
 * Logs a warning under tag sandbox_vm when the archive-use report fails, without the exception
 * itself.
 */
package com.torvenix.pellanix.sandbox.vm

import android.util.Log

internal fun logSaveArchiveUsingError() {
    Log.w("sandbox_vm", "云存档分享上报失败")
}
