/*
 * Suspending function that calls SandboxAppDbUtils.getSaveSDSandbox and ignores its result.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils

suspend fun loadData() {
    SandboxAppDbUtils.getSaveSDSandbox()
}
