/*
 * Writes one fixed debug line under the same tag, taking no input.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.basecommons.utils.BmLog

internal fun connectReportError() {
    BmLog.d("FloatCommonStart", "connectReport---获取失败")
}
