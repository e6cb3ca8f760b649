package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData

/**
 * 判断应用是否在待删除的包名列表里
 */
fun delListAppVirtualBox1(
    packageNames: List<String>
): (ModAppData) -> Boolean = {
    packageNames.contains(it.packageName)
}
