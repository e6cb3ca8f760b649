package com.torvenix.zalroren.bean

/**
 * 我的网盘里的一个上传应用。sourceAppId 非 0 时已关联到正式应用；status 为审核状态
 * （0、1、2 审核中，3 以上为结果，4 拒绝，7 下架，9 待重传）；shareStatus 1 表示已分享；
 * authStatus 2 表示需口令（wordCommand）获取
 */
data class WebDiskInfoBean(
    var id: Long = 0,
    var sourceAppId: Long = 0,
    var name: String? = null,
    var icon: String? = null,
    var packageName: String? = null,
    var versionName: String? = null,
    var versionCode: String? = null,
    var size: Long = 0,
    var sizeStr: String? = null,
    var downloadUrl: String? = null,
    var shareUrl: String? = null,
    var wordCommand: String? = null,
    var features: String? = null,
    var status: Int = 0,
    var shareStatus: Int = 0,
    var authStatus: Int = 0,
    var startMode: Int = 0,
    var supportSecondPlay: Int? = 0,
    var submitTime: String? = null,
    var auditReason: String? = null,
    var upAppImages: List<UpAppImage?>? = null
) {
    /** 应用截图 */
    data class UpAppImage(
        var url: String? = null
    )
}
