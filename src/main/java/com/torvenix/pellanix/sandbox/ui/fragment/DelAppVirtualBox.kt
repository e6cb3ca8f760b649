/*
 * Removes the database entry for one package name through SandboxAppDbUtils.delect.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils

internal suspend fun delAppVirtualBox(packageName: String) {
    SandboxAppDbUtils.delect(packageName)
}
