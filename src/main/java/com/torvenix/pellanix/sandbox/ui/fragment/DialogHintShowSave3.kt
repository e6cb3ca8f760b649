/*
 * Stores the given app record through SandboxAppDbUtils.insertOrUpdate, suspending until the write
 * call returns.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils

suspend fun dialogHintShowSave3(
    packageAppData: ModAppData
){
    SandboxAppDbUtils.insertOrUpdate(packageAppData)
}
