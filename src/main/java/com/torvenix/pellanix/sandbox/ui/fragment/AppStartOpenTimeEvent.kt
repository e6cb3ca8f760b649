/*
 * Saves the given app record through SandboxAppDbUtils.insertOrUpdate, suspending until that call
 * returns.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils

suspend fun appStartOpenTimeEvent(appData: ModAppData) {
    SandboxAppDbUtils.insertOrUpdate(appData)
}
