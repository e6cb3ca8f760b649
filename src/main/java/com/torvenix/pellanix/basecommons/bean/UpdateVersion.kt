package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** The answer of the app version check: {status, msg, content}. */
class UpdateVersion(var requestSuccess: Boolean = false) {
    var status: Int = 0
    var msg: String? = null
    var content: VersionInfo? = null

    val isRequestSuccess: Boolean
        get() = requestSuccess

    /** The version the check offers. */
    class VersionInfo : Serializable {
        var versionNo: Int = 0
        var versionName: String? = null
        var packageName: String? = null
        var downloadUrl: String? = null
        var size: String? = null
        var updateLog: String? = null
        var forceUpdateState: Int = 0
    }
}
