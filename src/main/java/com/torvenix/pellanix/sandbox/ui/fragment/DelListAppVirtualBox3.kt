/*
 * Goes through the list in order, deleting each package's database entry and then clearing that
 * package in the fragment.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils

suspend fun delListAppVirtualBox3(
    packageNames: List<String>,
    fragment: SandboxHomeFragment
){
    packageNames.forEach {
        SandboxAppDbUtils.delect(it)
        fragment.clearData(it)
    }
}
