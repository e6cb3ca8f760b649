package com.torvenix.zalroren.bean

/**
 * 一次 APK 上传需要的文件与应用信息；上传完成后据此向服务器登记应用
 */
class ApkUpTmepBean {
    var name: String? = null
    var path: String? = null
    var md5: String? = null
    var fileMd5: String? = null
    var appVersion: String? = null
    var appVersionCode: Int = 0
    var appSize: Long = 0
    var permissions: List<String>? = null
    var packageName: String? = null
    var imgObejectKey: String? = null
    var imgBucket: String? = null
}
