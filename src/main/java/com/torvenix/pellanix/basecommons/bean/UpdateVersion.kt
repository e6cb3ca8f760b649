package com.torvenix.pellanix.basecommons.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer of the app version check: {status, msg, data}; status 1 is success. */
class UpdateVersion(var requestSuccess: Boolean = false) {
    var status: Int = 0
    var msg: String? = null
    @SerializedName("data")
    var content: VersionInfo? = null

    val isRequestSuccess: Boolean
        get() = requestSuccess || status == 1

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
