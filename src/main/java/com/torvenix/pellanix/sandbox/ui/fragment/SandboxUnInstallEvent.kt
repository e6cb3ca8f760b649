/*
 * Logs a warning under the SandboxLog tag when invoked and does nothing else.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import android.util.Log

private suspend fun sandboxUnInstallEvent() {
    Log.w("SandboxLog", "sandboxUnInstallEvent == 单独魔盒被删除")
}
